/*
 * Computes the Commodity Channel Index of a cash item into data set 0. Each build creates a fresh
 * moving average of the chosen type, period and price, then runs the base build. createNewBar
 * forwards to the average before running the index's own. Per bar, the average is updated first,
 * and its value anchors the mean absolute deviation.
 */
package com.lorrerel.view.main.chart.proChart.dataStores.oscillators

import com.lorrerel.utils.enums.PriceType
import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath
import com.lorrerel.view.main.chart.proChart.dataStores.IndDataSource
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.EmaDataSource
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.LwmaDataSource
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.MaDataSource
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.MmaDataSource
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.SimpleMovingAverage
import com.lorrerel.view.main.chart.proChart.indicators2.MovingAverageType

/**
 * Commodity Channel Index: (price - average) / (0.015 * mean deviation) over the period, with the
 * average of the chosen type. A flat period (no deviation) gives 0. Set 0 holds the index.
 */
class IndCCIDataSource(cashItem: CashItem, period: Int, movingAverageType: MovingAverageType) :
    IndDataSource(cashItem, true, period) {

    var priceType: PriceType = PriceType.close
    /**
     * Read only in build, so a change takes effect after the next build.
     */
    var movingAverageType: MovingAverageType = movingAverageType
    private var average: MaDataSource? = null

    init {
        dataSets.add(DoubleArrayMath(cashItem.bars.size))
        build()
    }

    override fun build() {
        // The average is rebuilt with the current type, price and period before the index.
        val item = cashItem?.get() ?: return
        average = when (movingAverageType) {
            MovingAverageType.SIMPLE -> SimpleMovingAverage(item, false, period, priceType)
            MovingAverageType.EXPONENTIAL -> EmaDataSource(item, false, period, priceType)
            MovingAverageType.MODIFIED -> MmaDataSource(item, false, period, priceType)
            MovingAverageType.LINEAR_WEIGHTED -> LwmaDataSource(item, false, period, priceType)
        }
        super.build()
    }

    override fun createNewBar() {
        average?.createNewBar()
        super.createNewBar()
    }

    override fun calcForBar(index: Int) {
        val item = cashItem?.get() ?: return
        val average = average ?: return
        // Bars before period - 1 have no full window and stay unset; with period 20, bar 19 is the
        // first computed.
        if (index < period - 1) return
        // Updating the average here first keeps the mean read next in step with this bar.
        average.calcForBar(index)
        val mean = average.dataSets[average.dataKey].get(index)
        var deviation = 0.0
        for (i in 0 until period) {
            deviation += Math.abs(item.getPrice(index - i, priceType) - mean)
        }
        deviation /= period
        val price = item.getPrice(index, priceType)
        // Example: price 105, mean 100 and deviation 2 give 5 / 0.03 ≈ 166.7; zero deviation
        // returns 0 instead of dividing.
        dataSets[0].set(index, if (deviation == 0.0) 0.0 else (price - mean) / (0.015 * deviation))
    }
}
