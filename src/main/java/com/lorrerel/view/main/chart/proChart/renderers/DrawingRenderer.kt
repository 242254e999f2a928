/*
 * Draws and handles touch for user drawing tools on a chart window, keeping every ToolView in one
 * list and showing only those whose assigned symbol matches the current symbolId. On each draw the
 * canvas is clipped to the window's screen rect, and each visible tool refreshes its screen points
 * before painting. A touch sequence runs through shared state: ACTION_DOWN activates the first hit
 * unlocked tool as movingTool, ACTION_MOVE drags it once a minimum distance is passed, and
 * ACTION_UP finishes and releases it. Taps and drags need setInstanceWindow first, or they return
 * false or do nothing. A long press toggles selection through the DrawingHandler.
 */
package com.lorrerel.view.main.chart.proChart.renderers

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import com.lorrerel.utils.DoubleRef
import com.lorrerel.utils.extensions.vibrate
import com.lorrerel.profinanceapi.models.keys.SymbolID
import com.lorrerel.view.main.chart.ChartBase
import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.ViewLayer
import com.lorrerel.view.main.chart.WindowContainer
import com.lorrerel.view.main.chart.proChart.ProChart
import com.lorrerel.view.main.chart.proChart.series.CashItemSeries
import com.lorrerel.view.main.chart.proChart.renderers.drawings.DrawingHandler
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.SelectionState
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView
import com.lorrerel.view.main.chart.proChart.utils.IInstrumentRenderer
import java.lang.ref.WeakReference

class DrawingRenderer(
    chartBase: ChartBase,
    private val newToolRenderer: NewDrawingRenderer?,
    private val toolHandler: DrawingHandler?
) : BaseRenderer(chartBase), IInstrumentRenderer {

    /**
     * Holds the tools for all symbols; every read filters them through skipTool.
     */
    private val tools: MutableList<ToolView> = ArrayList()

    private fun drawAllTools(canvas: Canvas, window: ChartWindow) {
        tools.filter { !skipTool(it) }
            .forEach {
                // Screen points are recomputed on each draw so tools follow the window's current
                // scroll and zoom.
                it.updateScreenPoints(window)
                it.draw(canvas, window)
            }
    }

    fun getTools() = tools

    /**
     * Setting the symbol clears the handler's selected tool but leaves the tools list as it is;
     * skipTool does the per-symbol filtering.
     */
    override var symbolId : SymbolID? = null
        set(value) {
            field = value
            repopulateTools()
        }

    override fun draw(layer: ViewLayer, canvas: Canvas, window: ChartWindow?, windowsContainer: WindowContainer?) {
        window?.apply {
            val rect = getScreenRect()

            // Restoring in finally keeps the clip from leaking into later drawing on this canvas,
            // even if a tool throws.
            val checkPoint = canvas.save()
            canvas.clipRect(rect)

            try {
                drawAllTools(canvas, this)
            }
            finally {
                canvas.restoreToCount(checkPoint)
            }
        }
    }

    /**
     * The tool is initialised, added, reported to the listener and finished before selection, and
     * only a new tool is handed to the handler as selected.
     */
    fun addTool(tool: DataCacheTool, isNew : Boolean) {
        val newTool = ToolView.createToolView(tool)

        newTool.initResources(chartBase.context)

        tools.add(newTool)
        chartBase.chartListener?.onDrawingAddClick(newTool)
        newTool.onFinishCreationTool()

        if (isNew)
            selectTool(newTool)
    }

    private fun selectTool(toolView: ToolView) {
        toolHandler?.selectTool(toolView)
    }


    /**
     * Weak, so once the window is collected, processTap returns false and processMovement returns
     * early.
     */
    private var instanceWindow : WeakReference<ChartWindow>? = null

    fun setInstanceWindow(instanceWindowRef : WeakReference<ChartWindow>?) {
        this.instanceWindow = instanceWindowRef
    }

    /**
     * True only when both a window and a new-tool renderer exist and that renderer accepts the
     * location.
     */
    fun isNewToolRendererActive(window: ChartWindow?, location : PointF) : Boolean {
        if ((window != null) && (newToolRenderer != null))
            return newToolRenderer.canProcessAction(location)
        return false
    }

    /**
     * Set by an ACTION_DOWN hit on an unlocked tool and cleared only by processStopMoving.
     */
    private var movingTool: ToolView? = null

    override fun processSingleTap(event: MotionEvent): Boolean {
        return processTap(event)
    }

    override fun processTap(event: MotionEvent): Boolean {
        instanceWindow?.get()?.apply {
            val rect = getWindowRect()

            val location = PointF(event.x, event.y)

            if (!rect.contains(location.x, location.y))
                return false

            // Locked tools are only asked canBeActivatedIfNoLocked and never become movingTool;
            // the first unlocked tool whose processActivate succeeds wins, and the return skips
            // the rest.
            if (MotionEvent.ACTION_DOWN == event.action) {
                var hasActiveLockedTool = false

                tools.filter { !skipTool(it) }
                    .forEach {
                    if (it.dataCacheTool.isLocked) {
                        if (!hasActiveLockedTool)
                            hasActiveLockedTool = it.canBeActivatedIfNoLocked(event.x, event.y, getScreenRect())
                    }
                    else {
                        if (it.processActivate(event.x, event.y, getScreenRect())) {
                            movingTool = it
                            chartBase.context.vibrate(100L)
                            return true
                        }
                    }
                }
            }
            // MOVE and UP are consumed only while a tool is held; otherwise the tap falls through
            // to false.
            if ((MotionEvent.ACTION_MOVE == event.action) && (movingTool != null)) {
                processMovement(event.x, event.y)
                return true
            }
            if ((MotionEvent.ACTION_UP == event.action) && (movingTool != null)) {
                processStopMoving()
                return true
            }
        }
        return false
    }

    /**
     * Returns true only if a drag had actually begun, but the tool is deactivated and released in
     * every case, so a press without a drag also lets it go.
     */
    fun processStopMoving() : Boolean {
        var result = false

        val currentMovement = movingTool?.currentMovement
        if ((movingTool != null) && (currentMovement != null) && (currentMovement.isMovingRightNow)) {
            movingTool?.processMoveFinish()
            result = true
        }

        movingTool?.processDeactivate()
        movingTool = null
        return result
    }


    /**
     * Construction needs chartBase to be a ProChart, or this cast throws.
     */
    private val proChart = chartBase as ProChart
    fun getProChart(): ProChart = proChart

    fun processMovement(x : Float, y : Float) {
        val tool = movingTool ?: return
        val window = instanceWindow?.get() ?: return

        val currentMovement = tool.currentMovement
        // Until the drag has begun, a move must pass the tool's minimum-distance check; the second
        // test re-reads the same movement, so the start and the first position update can happen
        // in one event.
        if (currentMovement != null && !currentMovement.isMovingRightNow) {
            if (tool.checkMinDistanceForStartMoving(x, y)) {
                tool.processMoveStart(x, y)
            }
        }

        if (currentMovement != null && currentMovement.isMovingRightNow) {
            // The main series is passed only if it is a CashItemSeries; otherwise the tool gets
            // null.
            val cashItem: CashItemSeries? = if (supportDataConverter)
                proChart.getMainSeries() as? CashItemSeries
            else
                null
            tool.processNewPosition(window, x, y, cashItem)

            proChart.requestRepaint()
        }
    }

    override fun pressLong(event: MotionEvent): Boolean {
        val location = PointF(event.x, event.y)

        instanceWindow?.get()?.apply {
            // A null window rect does not reject the press; the method returns false on every
            // path, so a long press is never consumed.
            if (!(this.getWindowRect()?.contains(location.x, location.y) ?: true))
                return false
        }

        val windows = proChart.getWindowContainer()
        windows?.windowAtPoint(location)?.let {
            // The long press is left to the new-tool renderer when it can take this point.
            if (isNewToolRendererActive(it, location))
                return false

            processSelectionList(location.x, location.y, it.getScreenRect())
        }

        return false

    }

    private var supportDataConverter = true
    /**
     * With symbolId null, only tools whose assigned symbol is also null are shown.
     */
    fun skipTool(tool: ToolView) = (tool.dataCacheTool.assignedSymbolId != symbolId)

    /**
     * Only the first hit tool is toggled: a selected one is cleared, its move finished and the
     * handler's selection nulled; otherwise it is marked SELECTED. deselectTools then gets that
     * hit tool, or null if nothing was hit.
     */
    fun processSelectionList(x : Float, y : Float, screenRect : RectF) {
        var selectedItem : ToolView? = null

        tools.filter { !skipTool(it) }
            .forEach {
            if (selectedItem == null) {
                if (it.isSelectCheck(x, y, screenRect)) {
                    if (it.currentSelection?.currentState == SelectionState.SELECTED) {
                        it.currentSelection?.clearSelection()
                        it.processMoveFinish()
                        toolHandler?.setSelectedTool(null)
                    }
                    else {
                        it.currentSelection?.currentState = SelectionState.SELECTED
                        toolHandler?.setSelectedTool(it)
                    }
                    selectedItem = it
                }
            }
        }

        toolHandler?.deselectTools(selectedItem)
    }

    override fun findMinMax(
        min: DoubleRef,
        max: DoubleRef,
        topOffsets: MutableMap<Double, Float>,
        bottomOffsets: MutableMap<Double, Float>,
        window: ChartWindow
    ): Boolean {
        // Sentinels start inverted, so with no visible points the result is min MAX_VALUE, max
        // -MAX_VALUE, still returning true.
        min.set(Double.MAX_VALUE)
        max.set(-Double.MAX_VALUE)

        tools.filter { !skipTool(it) }
            .forEach {
            val priceSize = proChart.cashItemSeriesSettings.levelConverter

            // Index 1 of each point is its price; for example, points at 1.10 and 1.20 with no
            // level converter give min 1.10 and max 1.20.
            for (pnt in it.dataCacheTool.points.value) {
                val currentValue: Double = if (priceSize != null)
                    priceSize.convert(pnt[1])
                else
                    pnt[1]

                if (currentValue > max.get())
                    max.set(currentValue)
                if (currentValue < min.get())
                    min.set(currentValue)
            }
        }

        return true
    }

    /**
     * The listener is told of the removal even when the tool was not in the list, in which case
     * the result is false.
     */
    fun removeTool(toolView: ToolView): Boolean {
        val result = tools.remove(toolView)
        chartBase.chartListener?.onDrawingRemoveClick(toolView)

        if (toolView == toolHandler?.getSelectedTool()) {
            toolHandler?.setSelectedTool(null)
        }

        return result
    }

    /**
     * Only clears the handler's selection.
     */
    fun repopulateTools() {
        toolHandler?.setSelectedTool(null)
    }


    companion object {

    }

}
