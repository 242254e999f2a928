package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.fibonacci

import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.ScreenPoint
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.ScreenPoints

/**
 * Fibonacci expansion: its levels are drawn as the retracement's, each at the third anchor's price
 * plus the level's share of the move from the first anchor to the second, C + level% × (B − A).
 */
class FibonacciExpansionToolView(dataCacheTool: DataCacheTool) : FibonacciRetracementToolView(dataCacheTool) {
    override fun levelPoints(points: ScreenPoints): ScreenPoints {
        val c = points[2]
        return ScreenPoints().apply {
            append(ScreenPoint(listOf(c[0], c[1] + points[1][1] - points[0][1])))
            append(c)
        }
    }
}
