package com.lorrerel.view.main.chart.proChart.dataStores.movingAverages

import com.lorrerel.utils.enums.PriceType
import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.arrayMath.IDoubleArrayMath

/**
 * Simple moving average: each bar is the mean of the last `period` source values. NaN inputs are
 * skipped and the sum is divided by the number of valid inputs, as in the other averages' seed bar.
 */
class SimpleMovingAverage : MaDataSource {

    constructor(dataSource: IDoubleArrayMath, period: Int) : super(dataSource, period)

    constructor(cashItem: CashItem, initInCashItem: Boolean = true, period: Int, priceType: PriceType) :
            super(cashItem, initInCashItem, period, priceType, -1)

    override fun calcForBar(index: Int) {
        if (index < period - 1 || period <= 0) return
        dataSets[dataKey].set(index, averageOfValid(index))
    }
}
