package com.lorrerel.view.main.chart.proChart.dataStores.volume

import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath
import com.lorrerel.view.main.chart.proChart.dataStores.IndDataSource
import com.lorrerel.utils.enums.PriceType
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Volume weighted average price, restarted every day: set 0 is the running
 * sum(typical price * volume) / sum(volume) of the day's bars between the start and end time of
 * day, for the last daysNumber days up to the last bar; set 1 holds each bar's day start, so the
 * line is split between days. Bars outside the window stay NaN. startIndex is the first bar used.
 */
class IndVWAPDataSource(
    cashItem: CashItem,
    var startIndex: Int,
    var daysNumber: Int,
    var startDayTime: Date,
    var endDayTime: Date
) : IndDataSource(cashItem, true, 1) {

    // Default-argument bridge for Java callers: bit 1 of mask starts at the first bar.
    constructor(cashItem: CashItem, startIndex: Int, daysNumber: Int, startDayTime: Date, endDayTime: Date, mask: Int,
                marker: DefaultConstructorMarker?) : this(cashItem, if (mask and 2 != 0) 0 else startIndex, daysNumber, startDayTime, endDayTime)

    private var dayStart = Long.MIN_VALUE
    private var priceVolume = 0.0
    private var volume = 0.0
    private var lastIndex = -1
    private var lastPriceVolume = 0.0
    private var lastVolume = 0.0

    init {
        dataSets.add(DoubleArrayMath(cashItem.bars.size))
        dataSets.add(DoubleArrayMath(cashItem.bars.size))
        build()
    }

    override fun build() {
        dayStart = Long.MIN_VALUE
        lastIndex = -1
        super.build()
    }

    override fun calcForBar(index: Int) {
        val item = cashItem?.get() ?: return
        val bars = item.bars
        if (index < startIndex || index >= bars.size) return
        val time = item.getStartTime(index)
        val day = dayStartOf(time)
        val firstDay = dayStartOf(item.getStartTime(bars.size - 1)) - (daysNumber - 1) * DAY
        val timeOfDay = time - day
        if (day < firstDay || timeOfDay < timeOfDay(startDayTime) || timeOfDay > timeOfDay(endDayTime)) return
        if (index == lastIndex) {
            // A live quote recalculates the last bar: its earlier share is taken out first.
            priceVolume -= lastPriceVolume
            volume -= lastVolume
        } else if (day != dayStart) {
            dayStart = day
            priceVolume = 0.0
            volume = 0.0
        }
        val price = (item.getPrice(index, PriceType.high) + item.getPrice(index, PriceType.low) +
                item.getPrice(index, PriceType.close)) / 3
        lastIndex = index
        lastVolume = bars[index].volume
        lastPriceVolume = price * lastVolume
        priceVolume += lastPriceVolume
        volume += lastVolume
        dataSets[0].set(index, if (volume > 0) priceVolume / volume else price)
        dataSets[1].set(index, day.toDouble())
    }

    private fun dayStartOf(time: Long): Long = Calendar.getInstance().run {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }

    private fun timeOfDay(date: Date): Long = date.time - dayStartOf(date.time)

    companion object {
        private const val DAY = 86_400_000L
    }
}
