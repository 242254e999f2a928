package com.lorrerel.view.main.chart.proChart.renderers

import com.lorrerel.profinanceapi.models.records.MarketOperation
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.SLLToolView
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.StopLossToolView

/**
 * Фабрика для создания инструмента позиции
 */
class PositionToolFactory(
    private val stopLossTool: StopLossToolView,
    private val renderer: TradingToolsRenderer,
    private val marketOperation: MarketOperation
) : () -> SLLToolView {

    /**
     * The view gets this factory's marketOperation, and each call builds a new view.
     */
    override fun invoke(): SLLToolView {
        return SLLToolView(renderer, stopLossTool, marketOperation)
    }
}
