/*
 * Creates a new SLLToolView on each call from the renderer and stop-loss tool passed in.
 */
package com.lorrerel.view.main.chart.proChart.renderers

import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.SLLToolView
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.StopLossToolView

/**
 * Фабрика для создания SLLToolView
 */
class SllToolFactory(
    private val stopLossTool: StopLossToolView,
    private val renderer: TradingToolsRenderer
) : () -> SLLToolView {

    /**
     * The third constructor argument is null, unlike PositionToolFactory.
     */
    override fun invoke(): SLLToolView {
        return SLLToolView(renderer, stopLossTool, null)
    }
}
