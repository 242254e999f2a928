/*
 * Creates a new SLLToolView on each call from the renderer and stop-loss tool given at
 * construction.
 */
package com.lorrerel.view.main.chart.proChart.renderers

import com.lorrerel.profinanceapi.models.records.OrderOperation
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.SLLToolView
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.StopLossToolView

/**
 * Фабрика для создания инструмента рыночной операции
 */
class MarketOperationToolFactory(
    private val stopLossTool: StopLossToolView,
    private val renderer: TradingToolsRenderer,
    private val orderOperation: OrderOperation
) : () -> SLLToolView {

    /**
     * The stored orderOperation does not reach the view, because the third argument is null.
     */
    override fun invoke(): SLLToolView {
        return SLLToolView(renderer, stopLossTool, null)
    }
}
