package com.lorrerel.view.main.chart.proChart.dataStores.oscillators

import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath
import com.lorrerel.view.main.chart.proChart.dataStores.IndDataSource
import com.lorrerel.utils.enums.PriceType

/**
 * Aroon: set 0 is Aroon Up, 100 * (period - bars since the highest high) / period, and set 1
 * Aroon Down from the lowest low, both over the last period + 1 bars.
 */
class IndAroonDataSource(cashItem: CashItem, period: Int) : IndDataSource(cashItem, true, period) {

    init {
        dataSets.add(DoubleArrayMath(cashItem.bars.size))
        dataSets.add(DoubleArrayMath(cashItem.bars.size))
        build()
    }

    override fun calcForBar(index: Int) {
        val cashItem = cashItem?.get() ?: return
        if (index < period) return
        var highIndex = index
        var lowIndex = index
        for (i in index - period..index) {
            if (cashItem.getPrice(i, PriceType.high) >= cashItem.getPrice(highIndex, PriceType.high)) highIndex = i
            if (cashItem.getPrice(i, PriceType.low) <= cashItem.getPrice(lowIndex, PriceType.low)) lowIndex = i
        }
        dataSets[0].set(index, 100.0 * (period - (index - highIndex)) / period)
        dataSets[1].set(index, 100.0 * (period - (index - lowIndex)) / period)
    }
}
