package com.lorrerel.view.main.chart.proChart.renderers.tradingTools

/**
 * A trading tool on the chart as the tools renderer orders and filters them (ToolOrderSelector,
 * VisibleToolFilter): the order type it draws and whether the user may edit it.
 */
interface CommonToolView {
    val orderType: Int
    val isEditable: Boolean
}
