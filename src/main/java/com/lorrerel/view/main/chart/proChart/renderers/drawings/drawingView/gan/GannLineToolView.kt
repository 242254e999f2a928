/*
 * Draws one 45-degree Gann line from the tool's first screen anchor. The line goes up-right to y =
 * 0, or down-right to the chart bottom when the cache's mirrored flag is set. drawGann computes
 * and stores startPoint and endPoint, and isSelectCheck reuses endPoint, so hit testing follows
 * the latest draw. getProperties adds a mirror toggle whose setter changes the flag read by the
 * next drawGann.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.gan

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import com.lorrerel.core.managers.strings.StringManager
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.proChart.renderers.drawings.PropertyItem
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheToolRayType
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.gan.BaseGannDataCacheTool
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.gan.GannLineDataCacheTool
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView

class GannLineToolView(dataCacheTool: DataCacheTool) : ToolView(dataCacheTool) {
    @Transient
    var startPoint = PointF()

    @Transient
    var endPoint = PointF()

    override fun draw(canvas: Canvas, ww: ChartWindow) {
        drawGann(canvas, ww, false)
        super.draw(canvas, ww)
    }

    /**
     * Nothing is drawn unless the cache is a GannLineDataCacheTool. highlight selects penHighlight
     * over pen and is passed on for the halo.
     */
    fun drawGann(canvas: Canvas, ww: ChartWindow, highlight: Boolean) {
        (dataCacheTool as? GannLineDataCacheTool)?.let { tool ->
            val p = if (highlight) penHighlight else pen
            val cr = ww.chartRect
            val isMirror = tool.mirrored

            startPoint = PointF(
                getScreenPoints()[0][0].toFloat(),
                getScreenPoints()[0][1].toFloat()
            )
            // tan(atan(1.0)) is about 1, so the x offset equals the vertical distance. An anchor
            // at (100, 300) ends at (400, 0), or, mirrored with bottom 500, at (300, 500).
            endPoint = if (!isMirror)
                PointF((getScreenPoints()[0][0] + getScreenPoints()[0][1] / kotlin.math.tan(kotlin.math.atan(1.0))).toFloat(), 0f)
            else
                PointF((getScreenPoints()[0][0] + (cr.bottom - getScreenPoints()[0][1]) / kotlin.math.tan(kotlin.math.atan(1.0))).toFloat(), cr.bottom)

            drawLineWithRay(
                canvas, ww, startPoint.x, startPoint.y,
                endPoint.x, endPoint.y,
                DataCacheToolRayType.NO_RAY, p, penRay, highlight, penHalo
            )
        }
    }

    override fun drawSelection(canvas: Canvas, ww: ChartWindow) {
        drawGann(canvas, ww, true)
        super.drawSelection(canvas, ww)
    }

    override fun getProperties(): MutableList<Any> {
        val properties = super.getProperties()

        // The toggle goes in at index 1, with a separator at index 2, so the base list must
        // already hold at least one item. Its getter and setter read and write mirrored on the
        // cache.
        properties.add(
            1, PropertyItem(
                StringManager.getString(com.lorrerel.colmex.R.string.drawing_setting_mirror_view),
                {
                    (dataCacheTool as BaseGannDataCacheTool).mirrored
                },
                { isMirror ->
                    (dataCacheTool as BaseGannDataCacheTool).mirrored = isMirror
                }
            )
        )

        properties.add(2, PropertySeparator.PADDING_LINE)

        return properties
    }

    override fun gsonPostProcess() {
        super.gsonPostProcess()

        // Until drawGann runs, endPoint stays at (0, 0), and isSelectCheck tests against that.
        startPoint = PointF()
        endPoint = PointF()
    }

    override fun isSelectCheck(x: Float, y: Float, screenRect: RectF): Boolean {
        // Only the segment from the first anchor to the cached endPoint is tested, with no
        // fallback to the base check.
        return isSelectedLineWithRay(
            PointF(getScreenPoints()[0][0].toFloat(), getScreenPoints()[0][1].toFloat()),
            endPoint,
            screenRect,
            x,
            y
        )
    }
}
