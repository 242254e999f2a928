/*
 * Produces a new SLLToolView per call from the held renderer and stop-loss tool.
 */
package com.lorrerel.view.main.chart.proChart.renderers

import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.SLLToolView
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.StopLossToolView

/**
 * Фабрика для создания внутреннего инструмента ордера
 */
class OrderInnerToolFactory(
    private val stopLossTool: StopLossToolView,
    private val renderer: TradingToolsRenderer
) : () -> SLLToolView {

    /**
     * Calls are independent, and the third constructor argument is always null.
     */
    override fun invoke(): SLLToolView {
        return SLLToolView(renderer, stopLossTool, null)
    }
}
