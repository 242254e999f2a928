/*
 * Draws a two-point line tool on the chart canvas, with an optional label showing its angle. When
 * the cache is a LineDataCacheTool, the angle label is drawn first, then the line with its ray
 * variant, then the base ToolView drawing on top. Any other cache type draws nothing here.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.lines

import android.graphics.Canvas
import android.graphics.PointF
import android.util.SizeF
import com.lorrerel.utils.paths.StringInPlateData
import com.lorrerel.utils.paths.drawStringInPlate
import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.lines.LineDataCacheTool
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView
import kotlin.math.atan
import kotlin.math.min

class LineToolView(dataCacheTool: DataCacheTool) : ToolView(dataCacheTool) {
    override fun draw(canvas: Canvas, ww: ChartWindow) {
        (dataCacheTool as? LineDataCacheTool)?.also {
            // The label is skipped when both endpoints coincide, because there is then no slope to
            // measure.
            if (it.showAngle && (screenPoints[0][0] != screenPoints[1][0] || screenPoints[0][1] != screenPoints[1][1])) {
                val textSize = SizeF(0f, 0f)
                var angle =
                    Math.rint(atan((screenPoints[0][1] - screenPoints[1][1]) / (screenPoints[0][0] - screenPoints[1][0])) * 180 / Math.PI)
                // Rounding a small negative angle such as -0.3 gives -0.0, which would otherwise
                // print as "-0.0º".
                if (angle == -0.0) angle = 0.0
                val angleText = "$angle${"\u00BA"}"
                StringInPlateData().apply {
                    canvas.drawStringInPlate(
                        this,
                        angleText,
                        PointF(
                            (min(screenPoints[0][0], screenPoints[1][0]) - textSize.width - 10 - penHalo.width / 2).toFloat(),
                            ((if (screenPoints[0][0] < screenPoints[1][0]) screenPoints[0][1] else screenPoints[1][1]) - penHalo.width / 2).toFloat()
                        ),
                        textPen.color,
                        textPen.textSize ?: 0f,
                        plateBackgroundPen.color
                    )
                }
            }
            drawLineWithRay(
                canvas,
                ww,
                screenPoints[0][0].toFloat(),
                screenPoints[0][1].toFloat(),
                screenPoints[1][0].toFloat(),
                screenPoints[1][1].toFloat(),
                dataCacheTool.rayType,
                pen,
                penRay
            )
            super.draw(canvas, ww)
        }
    }
}
