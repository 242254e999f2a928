package com.lorrerel.view.main.chart.proChart.renderers

import android.graphics.Canvas
import android.graphics.PointF
import android.view.MotionEvent
import com.lorrerel.core.cache.DialogManager
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.enums.EAlertCommand
import com.lorrerel.profinanceapi.models.records.Alert
import com.lorrerel.profinanceapi.models.records.Order
import com.lorrerel.profinanceapi.models.records.OrderOperation
import com.lorrerel.profinanceapi.models.records.Position
import com.lorrerel.profinanceapi.models.records.TradePosition
import com.lorrerel.utils.DoubleRef
import com.lorrerel.view.main.chart.ChartBase
import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.ViewLayer
import com.lorrerel.view.main.chart.WindowContainer
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.AlertTool
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.BaseAlertToolView
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.CommonToolView
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.ModifyToolView
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.OrderToolView
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.PositionToolView
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.StopLossToolView
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.TradingToolView
import java.math.BigDecimal

/**
 * The trading tools of the chart's symbol: a line for each working order, open position (with its
 * stop loss and take profit) and alert, at its price, as the chart settings' show orders, positions
 * and alerts allow. A tap on a tool's plate runs its block's
 * action (an order's close button cancels it, a position's closes it, a press on an alert shows its
 * edit and remove buttons); a long press picks an editable tool, a drag then moves it and its end
 * sends the change (a modified order, position or alert).
 */
class TradingToolsRenderer(chartBase: ChartBase) : BaseRenderer(chartBase) {
    private val orderTools = LinkedHashMap<Long, OrderToolView>()
    private val positionTools = LinkedHashMap<Long, PositionToolView>()
    private val alertTools = LinkedHashMap<Int, AlertTool>()
    private var dragged: CommonToolView? = null
    private var dragStartY = 0f
    private var window: ChartWindow? = null

    override val useInAutoScale: Boolean get() = true

    /** The tools, updated from the session's orders, positions and alerts, in their drawing order. */
    val tools: List<CommonToolView>
        get() {
            update()
            return (orderTools.values + positionTools.values + alertTools.values).sortedBy(ToolOrderSelector)
        }

    private fun update() {
        val symbolID = chartBase.symbolID
        val cache = ServerApi.INSTANCE.repositoryManager.dataCache
        val settings = chartBase.settings
        val orders = cache.orders.values.filter { settings.chartShowOrders && it.symbolID == symbolID && !it.isFilled && it.positionID <= 0 }
        orderTools.keys.retainAll(orders.map { it.id })
        for (order in orders) {
            val tool = orderTools.getOrPut(order.id) { OrderToolView(null, this) }
            if (tool !== dragged) tool.mainMarketOperation = OrderOperation(order)
        }
        val positions = cache.positions.values.filter { settings.chartShowPositions && it.symbolID == symbolID }
        positionTools.keys.retainAll(positions.map { it.positionID })
        for (position in positions) {
            val tool = positionTools.getOrPut(position.positionID) { PositionToolView(position, this) }
            if (tool === dragged) continue
            tool.mainMarketOperation = position
            tool.stopLossTool = position.stopLossOrder?.let { StopLossToolView(this, tool, it) }
            tool.modifyTool = position.takeProfitOrder?.let { ModifyToolView(this, tool, it) }
        }
        val alerts = cache.alerts.values.filter { settings.chartShowAlerts && it.symbolID == symbolID }
        alertTools.keys.retainAll(alerts.map { it.id })
        for (alert in alerts) {
            if (alert.symbolInfo == null) alert.symbolInfo = chartBase.symbol
            alertTools.getOrPut(alert.id) { AlertTool(alert, this) }.alert = alert
        }
    }

    override fun draw(layer: ViewLayer, canvas: Canvas, window: ChartWindow?, windowsContainer: WindowContainer?) {
        this.window = window
        for (tool in tools) {
            when (tool) {
                is TradingToolView -> {
                    tool.draw(canvas, window)
                    tool.stopLossTool?.draw(canvas, window)
                    tool.modifyTool?.draw(canvas, window)
                }
                is BaseAlertToolView -> tool.draw(canvas, window)
            }
        }
    }

    override fun findMinMax(min: DoubleRef, max: DoubleRef, topOffsets: MutableMap<Double, Float>,
                            bottomOffsets: MutableMap<Double, Float>, window: ChartWindow): Boolean {
        this.window = window
        for (tool in tools) {
            when (tool) {
                is TradingToolView -> tool.findMinMax(min, max, topOffsets, bottomOffsets, window)
                is BaseAlertToolView -> tool.findMinMax(min, max, topOffsets, bottomOffsets, window)
            }
        }
        return min.value <= max.value
    }

    private fun toolAt(point: PointF): CommonToolView? = tools.lastOrNull {
        when (it) {
            is TradingToolView -> it.tradingToolBuilder.contains(point)
            is BaseAlertToolView -> it.tradingToolBuilder.contains(point)
            else -> false
        }
    }

    /**
     * A touch on a tool's plate is the renderer's: its release runs the pressed block's action. While
     * a tool is dragged (after a long press), the touch moves it and its release sends the change.
     */
    override fun processTap(event: MotionEvent): Boolean {
        val tool = dragged
        if (tool != null) {
            moveTo(tool, event.y)
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                dragged = null
                finishDrag(tool)
            }
            chartBase.invalidate()
            return true
        }
        val point = PointF(event.x, event.y)
        val builder = when (val pressed = toolAt(point)) {
            is TradingToolView -> pressed.tradingToolBuilder
            is BaseAlertToolView -> pressed.tradingToolBuilder
            else -> return false
        }
        if (event.actionMasked == MotionEvent.ACTION_UP && !builder.onPressBlock(point)) builder.onPress(point)
        chartBase.invalidate()
        return true
    }

    override fun pressLong(event: MotionEvent): Boolean {
        val tool = toolAt(PointF(event.x, event.y))?.takeIf(VisibleToolFilter) ?: return false
        dragged = tool
        dragStartY = event.y
        when (tool) {
            is TradingToolView -> {
                tool.setStartMovingPrice()
                tool.setModifying(true)
            }
            is BaseAlertToolView -> tool.setModify(true)
        }
        return true
    }

    /** The dragged tool's price moves by the price between where the drag started and [y]. */
    private fun moveTo(tool: CommonToolView, y: Float) {
        val scale = window?.yScale ?: return
        val diff = scale.yToPrice(y) - scale.yToPrice(dragStartY)
        when (tool) {
            is TradingToolView -> tool.moveByDiffPrice(BigDecimal(diff.toString()))
            is AlertTool -> tool.modifiedPrice = tool.price?.plus(diff)
        }
    }

    private fun finishDrag(tool: CommonToolView) {
        when (tool) {
            is TradingToolView -> {
                when (val operation = tool.generateModifyOperation()) {
                    is TradePosition -> modifyPosition(operation)
                    is Order -> modifyOrder(operation)
                }
                tool.clearMovingPrice()
                tool.setModifying(false)
            }
            is AlertTool -> {
                ServerApi.INSTANCE.dataManager.alertRepository.replaceAlertRequest(tool.generateModifyOperation())
                tool.modifiedPrice = null
                tool.setModify(false)
            }
        }
    }

    fun modifyOrder(order: Order) {
        ServerApi.INSTANCE.repositoryManager.orderRepository.modifyOrder(order)
    }

    fun cancelOrder(order: Order) {
        ServerApi.INSTANCE.repositoryManager.orderRepository.cancelOrder(order, order.account)
    }

    /** Asks how much of the position to close (the close quantity dialog) and closes that. */
    fun closePosition(position: TradePosition) {
        val open = position as? Position ?: Position(position)
        DialogManager.createCloseQty(CloseQtyDialogConfigurer(open, false))
    }

    fun modifyPosition(position: TradePosition) {
        ServerApi.INSTANCE.tradingService.modifyPosition(position as? Position ?: Position(position))
    }

    /** The alert tool's remove button: the server deletes the alert. */
    fun startAlertRequesting(alert: Alert) {
        ServerApi.INSTANCE.dataManager.alertRepository.sendControlCommandRequest(alert.id.toLong(), EAlertCommand.DELETE)
    }

    /** A new alert placed on the chart is created. */
    fun onAlertDone(alert: Alert) {
        ServerApi.INSTANCE.dataManager.alertRepository.createAlertRequest(alert)
    }
}
