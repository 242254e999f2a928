/*
 * Draws a Fibonacci time-goal tool: a line between the two anchors, plus one vertical line per
 * level. Each level line is offset from the second anchor by a percentage of the anchors'
 * horizontal distance. drawFib stores each level's segment in its screenPoints and isSelectCheck
 * reads them back, so hit-testing follows the last draw.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.fibonacci

import android.graphics.Canvas
import android.graphics.RectF
import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.proChart.geometry.ChartMath.HitTestCalculator
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheToolRayType
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.ScreenPoint
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci.FibonacciTimeGoalDataCacheTool
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView

open class FibonacciTimeGoalToolView(dataCacheTool: DataCacheTool) : BaseFibonacciToolView(dataCacheTool) {
    override fun drawFib(canvas: Canvas, ww: ChartWindow, highlight: Boolean) {
        // Any other cache type draws nothing.
        val data = dataCacheTool as? FibonacciTimeGoalDataCacheTool ?: return
        val levels = data.levelsOptions
        val copyPoints  = data.copyPoints()
        val chartRect = ww.chartRect
        // Signed horizontal distance between the anchors; when the second anchor lies left of the
        // first it is negative, so the levels fall to its left.
        var levelWidth = screenPoints[1][0] - screenPoints[0][0]
        ToolView.drawLineWithRay(canvas, ww,
            screenPoints[0][0].toFloat(), screenPoints[0][1].toFloat(),
            screenPoints[1][0].toFloat(), screenPoints[1][1].toFloat(),
            data.rayType, penGeneratix)
        // line
        for (item in levels) {
            val lineStyle = getFibLineStyle(highlight, item)
            // The level is a percentage of that distance, measured from the second anchor: anchors
            // at x=100 and x=200 with level 61.8 give 200 + 61.8 × 100 × 0.01 = 261.8.
            var startX = (screenPoints[1][0] + item.level.toFloat() * levelWidth * 0.01).toFloat()
            // Only levels strictly inside the chart area are drawn. Others are skipped, and their
            // screenPoints are cleared so they cannot be hit.
            if (startX > chartRect.left && startX < chartRect.right) {
                ToolView.drawLineWithRay(canvas, ww,
                    startX, chartRect.top, startX, chartRect.bottom,
                    DataCacheToolRayType.NO_RAY,
                    lineStyle.pen, null, highlight, penHalo)
                // Stored as x1, y1, x2, y2, the order in which isSelectCheck reads indices 0 to 3.
                item.screenPoints = ScreenPoint(listOf(startX.toDouble(), chartRect.top.toDouble(), startX.toDouble(), chartRect.bottom.toDouble()))
                var textLevel =
                    formatFibonacciText(
                        item.level,
                        points = copyPoints)
                // A null label skips only the text, not the line; otherwise the label is drawn at
                // the chart top without its percent sign.
                if (textLevel != null) {
                    textLevel = textLevel.replace("%", "")
                    drawFibonacciText(canvas, ww, textLevel, startX, startX, chartRect.top,
                textColor = lineStyle.levelColor)
                }
            } else {
                item.screenPoints = ScreenPoint(listOf(Double.NaN, Double.NaN, Double.NaN, Double.NaN))
            }
        }
    }

    override fun isSelectCheck(x: Float, y: Float, screenRect: RectF): Boolean {
        val data = dataCacheTool as? FibonacciTimeGoalDataCacheTool
        if (data != null) {
            val levelsOptions = data.levelsOptions
            if (levelsOptions != null) {
                //Check lines
                for (item in levelsOptions) {
                    // The squared distance from the touch to each stored level segment is compared
                    // with hitTestSize; the first hit selects the tool, otherwise the base
                    // Fibonacci check decides.
                    if (HitTestCalculator.calcDistanceSqrFromPointToLine(
                            listOf(item.screenPoints[0], item.screenPoints[1]),
                            listOf(item.screenPoints[2],  item.screenPoints[3]),
                            x, y) <= hitTestSize) {
                        return true
                    }
                }
                return super.isSelectCheck(x, y, screenRect)
            }
        }
        // A failed cast or a null levelsOptions rejects the touch without consulting the base
        // check.
        return false
    }
}
