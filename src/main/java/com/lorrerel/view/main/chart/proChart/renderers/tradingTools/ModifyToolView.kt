package com.lorrerel.view.main.chart.proChart.renderers.tradingTools

import com.lorrerel.colmex.R
import com.lorrerel.core.managers.strings.StringManager
import com.lorrerel.profinanceapi.models.records.MarketOperation
import com.lorrerel.view.main.chart.proChart.renderers.TradingToolsRenderer

/** The take profit line of an order or position: a limit order that closes it at its price. */
class ModifyToolView(
    renderer: TradingToolsRenderer,
    parentToolView: OrderToolView,
    marketOperation: MarketOperation?
) : ClosingOrderToolView(renderer, parentToolView, marketOperation) {
    override val orderType: Int get() = 3
    override val leftText: String? get() = StringManager.getString(R.string.chart_tool_take_profit)
}
