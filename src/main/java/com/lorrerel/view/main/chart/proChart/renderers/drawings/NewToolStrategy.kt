package com.lorrerel.view.main.chart.proChart.renderers.drawings

import android.graphics.PointF
import com.lorrerel.profinanceapi.models.keys.SymbolID
import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView
import com.lorrerel.view.main.chart.proChart.series.CashItemSeries

/**
 * Creates a drawing from taps: each tap places the next anchor (at the tapped bar time and price)
 * in the strategy's window. Once the drawing has all its anchors it is handed to onToolCreated;
 * in drawing mode a new drawing of the same type starts right away.
 */
class NewToolStrategy(private val onToolCreated: (ChartWindow, DataCacheTool) -> Unit) {
    /** The drawing being created, or null when no drawing is being created. */
    var tool: DataCacheTool? = null
        private set

    var window: ChartWindow? = null

    private var placedPoints = 0

    @Synchronized
    fun start(drawing: EDrawing, symbolId: SymbolID?) {
        tool = DataCacheTool.Companion.create(drawing).also { it.assignedSymbolId = symbolId }
        placedPoints = 0
    }

    @Synchronized
    fun cancel() {
        tool = null
        placedPoints = 0
    }

    /** Places the next anchor at the tap; false when no drawing is being created or the tap can't be placed. */
    @Synchronized
    fun processTap(location: PointF, stayInDrawingMode: Boolean): Boolean {
        val newTool = tool ?: return false
        val chartWindow = window ?: return false
        val series = chartWindow.drawingRenderer?.getProChart()?.getMainSeries() as? CashItemSeries ?: return false
        val time = ToolView.xToTime(chartWindow, location.x, series)
        val price = ToolView.yToPrice(chartWindow, location.y)
        val points = newTool.points
        // The anchors not placed yet take the tap too, so the preview reaches to the last tap.
        for (i in placedPoints until points.count) {
            points[i][0] = time
            points[i][1] = price
        }
        placedPoints++
        if (placedPoints >= newTool.maxPointCount || placedPoints >= points.count) {
            onToolCreated(chartWindow, newTool)
            if (stayInDrawingMode) start(newTool.toolType, newTool.assignedSymbolId) else cancel()
        }
        return true
    }
}
