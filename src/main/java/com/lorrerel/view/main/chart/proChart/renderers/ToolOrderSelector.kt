/*
 * Maps a tool view to its orderType, giving an integer key for ordering tools.
 */
package com.lorrerel.view.main.chart.proChart.renderers

import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.CommonToolView

/**
 * Селектор порядка типов инструментов
 */
object ToolOrderSelector : (CommonToolView) -> Int {

    override operator fun invoke(it: CommonToolView): Int {
        return it.orderType
    }
}
