package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.lines

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.proChart.geometry.ChartMath
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheToolRayType
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView

/**
 * The median line from the first anchor through the middle of the second and third, the two prongs
 * parallel to it from the second and the third, and the line between those two. The median and the
 * prongs take the tool's ray (a ray on, past their second point).
 */
class AndrewsPitchforkToolView(dataCacheTool: DataCacheTool) : ToolView(dataCacheTool) {
    override fun draw(canvas: Canvas, ww: ChartWindow) {
        lines().forEach { (p1, p2) -> drawLineWithRay(canvas, ww, p1.x, p1.y, p2.x, p2.y, dataCacheTool.rayType, pen, penRay) }
        drawLineWithRay(
            canvas, ww, screenPoints[1][0].toFloat(), screenPoints[1][1].toFloat(), screenPoints[2][0].toFloat(), screenPoints[2][1].toFloat(),
            DataCacheToolRayType.NO_RAY, pen, penRay
        )
        super.draw(canvas, ww)
    }

    override fun isSelectCheck(x: Float, y: Float, screenRect: RectF): Boolean =
        lines().any { (p1, p2) -> isSelectedLineWithRay(p1, p2, screenRect, x, y) } ||
            ChartMath.calcDistanceSqrFromPointToSection(screenPoints[1].value, screenPoints[2].value, x, y) <= hitTestSize

    /** The median and the two prongs, each from its anchor to one median's length on. */
    private fun lines(): List<Pair<PointF, PointF>> {
        val handle = PointF(screenPoints[0][0].toFloat(), screenPoints[0][1].toFloat())
        val middle = PointF(((screenPoints[1][0] + screenPoints[2][0]) / 2).toFloat(), ((screenPoints[1][1] + screenPoints[2][1]) / 2).toFloat())
        val dx = middle.x - handle.x
        val dy = middle.y - handle.y
        return listOf(handle, PointF(screenPoints[1][0].toFloat(), screenPoints[1][1].toFloat()), PointF(screenPoints[2][0].toFloat(), screenPoints[2][1].toFloat()))
            .map { Pair(it, PointF(it.x + dx, it.y + dy)) }
    }
}
