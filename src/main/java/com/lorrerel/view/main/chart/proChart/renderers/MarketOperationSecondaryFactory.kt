/*
 * Builds a fresh SLLToolView from the stored renderer and stop-loss tool each time it is invoked.
 */
package com.lorrerel.view.main.chart.proChart.renderers

import com.lorrerel.profinanceapi.models.records.OrderOperation
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.SLLToolView
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.StopLossToolView

/**
 * Фабрика для создания вторичного инструмента рыночной операции
 */
class MarketOperationSecondaryFactory(
    private val stopLossTool: StopLossToolView,
    private val renderer: TradingToolsRenderer,
    private val orderOperation: OrderOperation
) : () -> SLLToolView {

    /**
     * Passes null as the view's third argument, whereas PositionToolFactory passes its
     * marketOperation there.
     */
    override fun invoke(): SLLToolView {
        return SLLToolView(renderer, stopLossTool, null)
    }
}
