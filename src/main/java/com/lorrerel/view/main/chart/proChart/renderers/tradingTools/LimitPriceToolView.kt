package com.lorrerel.view.main.chart.proChart.renderers.tradingTools

import com.lorrerel.colmex.R
import com.lorrerel.core.managers.strings.StringManager
import com.lorrerel.profinanceapi.models.records.MarketOperation
import com.lorrerel.view.main.chart.proChart.renderers.TradingToolsRenderer

/**
 * The second line of a stop limit order (types 4 and 100): the order's limit price, while the
 * order's own line is its stop. Its stop loss and take profit hang off it.
 */
class LimitPriceToolView(
    renderer: TradingToolsRenderer,
    parentToolView: OrderToolView,
    marketOperation: MarketOperation?
) : ClosingOrderToolView(renderer, parentToolView, marketOperation) {
    override val side: Int get() = parentReference()?.get()?.side ?: 0
    override val orderType: Int get() = parentReference()?.get()?.orderType ?: 4
    override val leftText: String? get() = StringManager.getString(R.string.chart_tool_limit)
}
