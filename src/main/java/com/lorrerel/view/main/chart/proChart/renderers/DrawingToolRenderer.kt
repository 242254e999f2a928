/*
 * Shows and builds a chart drawing that is still being placed. draw makes a fresh ToolView when
 * none exists, when the strategy's tool has changed, or when the view has fewer screen points than
 * the tool's point level. It then projects the points and draws them, clipped to the window.
 * processSingleTap checks each tap through canProcessAction, which also binds the strategy to the
 * window given by setWindow, drops repeated taps, and passes the adjusted position to the
 * strategy.
 */
package com.lorrerel.view.main.chart.proChart.renderers

import android.graphics.Canvas
import android.graphics.PointF
import android.view.MotionEvent
import com.lorrerel.core.models.data.Single
import com.lorrerel.view.main.chart.ChartBase
import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.ViewLayer
import com.lorrerel.view.main.chart.WindowContainer
import com.lorrerel.view.main.chart.proChart.ProChart
import com.lorrerel.view.main.chart.proChart.renderers.drawings.CoordinateAdjuster
import com.lorrerel.view.main.chart.proChart.renderers.drawings.NewToolStrategy
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.SelectionState
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView
import java.lang.ref.WeakReference

class DrawingToolRenderer(chartBase: ChartBase, strategy: NewToolStrategy) : BaseRenderer(chartBase) {
    private var toolView: ToolView? = null
    private val newToolStrategy: NewToolStrategy = strategy
    private var coordinateAdjuster: CoordinateAdjuster? = null
    /**
     * Largest sum of x and y distance from the last tap that still counts as a repeat. For
     * example, a last point of (100, 50) and a tap at (101, 50.5) give 1.5, so that tap is
     * dropped.
     */
    private val newPointDx = 2.0f
    private var window: WeakReference<ChartWindow>? = null

    private var stayInDrawingMode = false

    /**
     * Starting at MAX_VALUE makes the first distance huge, so the first tap is always taken.
     */
    private var lastAddedPoint = PointF(Float.MAX_VALUE, Float.MAX_VALUE)
    // The drawing lastAddedPoint belongs to; a new drawing takes its first tap anywhere.
    private var lastAddedTool: Any? = null

    override fun draw(layer: ViewLayer, canvas: Canvas, chartWindow: ChartWindow?, windowsContainer: WindowContainer?) {
        if (chartWindow == null) return
        // The preview only appears in the window that the strategy is bound to.
        if (chartWindow != newToolStrategy.window) return

        // Once the drawing is placed or given up, no preview of it remains.
        if (newToolStrategy.tool == null) toolView = null
        // Tool se vytvori pokud existuje DrawingTool ale zatim neexistuje ToolView
        // nebo je ToolView modifikovaný DrawingTool - tudy se ToolView rozsiruje o dalsi body
        newToolStrategy.tool?.also { newTool ->
            if (toolView == null || toolView?.dataCacheTool != newToolStrategy.tool
                        || (toolView?.screenPoints?.count ?: 0) < (toolView?.dataCacheTool?.pointLevel ?: 0)) {
                toolView = ToolView.createToolView(newTool).also {
                    it.initResources(chartBase.context)
                    it.currentSelection?.currentState = SelectionState.SELECTED
                }
            }
        }

        // naplneni screenPoints
        val rect = chartWindow.rectangle
        // Saving and restoring the canvas keeps the clip from reaching later renderers, even if
        // drawing throws.
        val save = canvas.save()
        canvas.clipRect(rect)
        try {
            // Updating and drawing hold the strategy's monitor, so other code that locks the same
            // object cannot change it midway.
            synchronized(newToolStrategy) {
                toolView?.updateScreenPoints(chartWindow)
                toolView?.also {
                    // draw only while the first point has finite coordinates
                    val firstPoint = it.screenPoints[0]
                    val x = firstPoint[0]
                    val y = firstPoint[1]
                    // The first point is drawn only when it lies strictly inside ±MAX_VALUE;
                    // infinite and NaN values fail these comparisons.
                    if (x < Float.MAX_VALUE && y < Float.MAX_VALUE
                        && x > -Float.MAX_VALUE && y > -Float.MAX_VALUE) it.draw(canvas, chartWindow)
                }
            }
        }
        finally {
            canvas.restoreToCount(save)
        }
    }

    fun setWindow(window: WeakReference<ChartWindow>?) {
        this.window = window
    }


    fun canProcessAction(mouseLocation: PointF): Boolean {
        val chartWindow = window?.get() ?: return false
        if (newToolStrategy.tool == null) return false
        // A location of (0, 0) skips the bounds check and passes for any window.
        if (mouseLocation != PointF(0f, 0f))
            if (!chartWindow.rectangle.contains(mouseLocation.x, mouseLocation.y)) return false
        // As a side effect, the strategy is bound to this window, so draw will show its preview
        // here.
        if (newToolStrategy.window != chartWindow) newToolStrategy.window = chartWindow
        return true
    }


    override fun processSingleTap(event: MotionEvent): Boolean {
        val proChart = chartBase as? ProChart
        val mainWindow = proChart?.mainWindow ?: return false
        val location = PointF(event.x, event.y)

        if (!canProcessAction(location)) return false
        // Falls back to the main window when no container exists or no window is at the point.
        val hitWindow = proChart.windowContainer?.windowAtPoint(location) ?: mainWindow

        newToolStrategy.tool?.also {
            val d =
                Math.abs(location.x - lastAddedPoint.x) + Math.abs(location.y - lastAddedPoint.y)

            // A tap is taken for a single-point tool, for a move of more than 2 px, or for a new
            // tool.
            if (it.maxPointCount == 1 || d > newPointDx || it !== lastAddedTool) {
                val px = Single(location.x)
                val py = Single(location.y)
                lastAddedPoint.set(location.x, location.y)
                lastAddedTool = it

                // If an adjuster is present it may change px and py, which then replace the
                // location.
                coordinateAdjuster?.adjust(hitWindow, px, py)
                location.x = px.value
                location.y = py.value
                return newToolStrategy.processTap(location, stayInDrawingMode)
            }
        }
        // Having no tool, or a repeated tap, reports the tap as not handled.
        return false
    }
}
