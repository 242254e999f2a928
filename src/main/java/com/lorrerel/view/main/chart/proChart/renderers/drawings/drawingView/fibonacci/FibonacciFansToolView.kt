/*
 * Draws a Fibonacci fan. It draws a base line between the two anchors, then for each level a ray
 * from the first anchor through a point on the second anchor's vertical, cut at the chart edge and
 * labelled with the level value. drawFib stores each level's cut end point on the level, and the
 * hit test reads these stored points, so selection follows the last draw.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.fibonacci

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.ScreenPoint
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci.BaseFibonacciDataCacheTool
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci.FibonacciFansDataCacheTool
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView

open class FibonacciFansToolView(dataCacheTool: DataCacheTool) : BaseFibonacciToolView(dataCacheTool) {
    override fun drawFib(canvas: Canvas, ww: ChartWindow, highlight: Boolean) {
        val cacheTool = dataCacheTool as? FibonacciFansDataCacheTool ?: return
        val levels = cacheTool.levelsOptions
        val mainRect = ww.mainRect

        val arrTemp1 = screenPoints.get(0)
        val x0 = arrTemp1[0].toFloat()
        val y0 = arrTemp1[1].toFloat()
        val arrTemp2 = screenPoints.get(1)
        val x1 = arrTemp2[0].toFloat()
        val y1 = arrTemp2[1].toFloat()

        ToolView.drawLineWithRay(canvas, ww, x0, y0, x1, y1, dataCacheTool.rayType, penGeneratix)

        for(level in levels) {
            val fibLineStyle = getFibLineStyle(highlight, level)

            // Level L sits (100 - L)% of the way from y0 to y1. For example, with y0 = 0 and y1 =
            // 200, level 50 gives 100, and level 100 gives y0.
            val yPointTemp = (y0 + (y1 - y0) * (100 - level.level) / 100.0).toFloat()
            val label = " ${level.level}"

            var xT: Float

            // The level line runs through (x0, y0) and (x1, yPointTemp). xT is where it reaches
            // the main rect height going down, or 0 going up. yT is where it meets x = 0 or the
            // right edge, chosen by which way the anchors run.
            if (y0 <= yPointTemp) {
                xT = ((mainRect.height() - yPointTemp) / (yPointTemp - y0)) * (x1 - x0) + x1
            } else {
                xT = ((0 - yPointTemp) / (yPointTemp - y0)) * (x1 - x0) + x1
            }

            var borderPoint = 0f
            if (x1 > x0) {
                borderPoint = mainRect.right
            }

            var yT = ((borderPoint - x1) * (yPointTemp - y0) / (x1 - x0) + yPointTemp)

            // Anchors at the same spot give 0/0, which is NaN. Such a level is skipped and keeps
            // its previously stored end point.
            if (xT.isNaN() || yT.isNaN()) {
                continue
            }

            if (xT > mainRect.right) {
                xT = mainRect.right
            } else if (xT < mainRect.left) {
                xT = mainRect.left
            }

            // If the first anchor is right of the right edge, the end moves to the bottom. If it
            // is left of 0, the end moves to the top.
            if (yT > mainRect.bottom || x0 > mainRect.right) {
                yT = mainRect.bottom
            } else if (yT < mainRect.top || x0 < 0) {
                yT = mainRect.top
            }
            ToolView.drawLineWithRay(canvas,ww, x0, y0, xT, yT, dataCacheTool.rayType, fibLineStyle.pen, penRay, highlight, penHalo)

            val d = arrayOf(xT.toDouble(), yT.toDouble()).asList()
            // This stored end point is what isSelectCheck tests against.
            level.screenPoints = ScreenPoint(d)

            drawFibonacciText(canvas, ww, label, xT, mainRect.right, yT, null, fibLineStyle.levelColor)
        }
    }

    override fun isSelectCheck(x: Float, y: Float, screenRect: RectF): Boolean {
        val cache = dataCacheTool as? BaseFibonacciDataCacheTool ?: return false
        val levelsOptions = cache.levelsOptions ?: return false

        //first check levels
        levelsOptions.forEach { level ->
            if (isSelectedLineWithRay(PointF(screenPoints.get(0).get(0).toFloat(), screenPoints.get(0).get(1).toFloat()), PointF(level.screenPoints.get(0).toFloat(), level.screenPoints.get(1).toFloat()), screenRect, x, y)) {
                return true
            }
        }
        return super.isSelectCheck(x, y, screenRect)
    }
}
