/*
 * Acts as a predicate that accepts a tool view only when its isEditable flag is true.
 */
package com.lorrerel.view.main.chart.proChart.renderers

import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.CommonToolView

/**
 * Фильтр инструментов
 */
object VisibleToolFilter : (CommonToolView) -> Boolean {

    override operator fun invoke(it: CommonToolView): Boolean {
        return it.isEditable
    }
}
