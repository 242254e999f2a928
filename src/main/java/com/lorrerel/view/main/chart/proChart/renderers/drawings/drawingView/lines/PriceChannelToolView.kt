package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.lines

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView

/** The channel's line from the first anchor to the second, and its parallel through the third. */
class PriceChannelToolView(dataCacheTool: DataCacheTool) : ToolView(dataCacheTool) {
    override fun draw(canvas: Canvas, ww: ChartWindow) {
        val shift = shift()
        drawLineWithRay(
            canvas, ww, screenPoints[0][0].toFloat(), screenPoints[0][1].toFloat(), screenPoints[1][0].toFloat(), screenPoints[1][1].toFloat(),
            dataCacheTool.rayType, pen, penRay
        )
        drawLineWithRay(
            canvas, ww, screenPoints[0][0].toFloat() + shift.x, screenPoints[0][1].toFloat() + shift.y,
            screenPoints[1][0].toFloat() + shift.x, screenPoints[1][1].toFloat() + shift.y, dataCacheTool.rayType, pen, penRay
        )
        super.draw(canvas, ww)
    }

    override fun isSelectCheck(x: Float, y: Float, screenRect: RectF): Boolean {
        val shift = shift()
        val p1 = PointF(screenPoints[0][0].toFloat(), screenPoints[0][1].toFloat())
        val p2 = PointF(screenPoints[1][0].toFloat(), screenPoints[1][1].toFloat())
        return isSelectedLineWithRay(p1, p2, screenRect, x, y) ||
            isSelectedLineWithRay(PointF(p1.x + shift.x, p1.y + shift.y), PointF(p2.x + shift.x, p2.y + shift.y), screenRect, x, y)
    }

    /**
     * From the first line to its parallel through the third anchor: along the price axis, so both
     * lines span the same times; along the time axis when the first line is vertical.
     */
    private fun shift(): PointF =
        if (screenPoints[0][0] != screenPoints[1][0])
            PointF(0f, (screenPoints[2][1] - screenPoints[0][1] -
                (screenPoints[2][0] - screenPoints[0][0]) * (screenPoints[1][1] - screenPoints[0][1]) / (screenPoints[1][0] - screenPoints[0][0])).toFloat())
        else
            PointF((screenPoints[2][0] - screenPoints[0][0]).toFloat(), 0f)
}
