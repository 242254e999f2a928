/*
 * Sets up a moving-average indicator whose data comes from a SimpleMovingAverage built over a
 * CashItem from the chosen period and price type; applyIndicatorChange copies later edits into
 * that source, and getPropertyList exposes those same setting objects.
 */
package com.lorrerel.view.main.chart.proChart.indicators.movingAverages

import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.IndicatorColor
import com.lorrerel.utils.enums.IndicatorParam
import com.lorrerel.utils.enums.LineWidth
import com.lorrerel.utils.enums.PriceType
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.SimpleMovingAverage
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicatorType
import com.lorrerel.view.main.chart.proChart.indicators.EnumValue
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTitle
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax

/**
 * Only when needInit is true does init set period from NumberMinMax(200, 0, 1000) and give the
 * first line a solid COLOR_2 pen; otherwise init leaves both as they are.
 */
class SMAIndicator(@Transient private val needInit: Boolean=false): BaseIndicator(){
    override val mIndicator: EIndicator = EIndicator.SMA
    var type= EIndicatorType.MOVING_AVARAGES
    /**
     * Holds an index into the PriceType values, starting at close; PriceType.fromValue turns it
     * back into a price type wherever it is used.
     */
    var priceType:EnumValue = EnumValue(
        PriceType.close.ordinal,
        IndicatorParam.DATA_TYPE, PriceType.values().map { it.toString() })

    init {
        if(needInit){
            period = NumberMinMax(200,0, 1000, IndicatorParam.INTERVAL)
            setIndicatorLine(0,
                pen = IndicatorPen(
                    IndicatorParam.LINE,
                    mColor = IndicatorColor.COLOR_2.color,
                    mWidth = LineWidth.WIDTH_1,
                    mDrawStyle = DashStyle.SOLID
                ))
        }
    }

    override fun applyIndicatorChange() {
        // Pushed before super.applyIndicatorChange so the base step sees the updated source; if
        // setupDataSource has not run, the safe cast gives null and nothing is pushed.
        getDataSource()?.setPriceType(PriceType.fromValue(priceType.value))
        getDataSource()?.period = period.value.toInt()
        super.applyIndicatorChange()
    }

    fun getDataSource(): SimpleMovingAverage? {
        return dataSource as? SimpleMovingAverage
    }

    override fun getIndicatorShortName(): String {
        // Before setup the result is plain SMA; afterwards the period comes from the source, e.g.
        // SMA(200).
        return if (dataSource == null) mIndicator.name else "${mIndicator.name}(${dataSource?.period})"
    }

    override fun setupDataSource(cashItem: CashItem) {
        super.setupDataSource(cashItem)
        // Runs after the base call, so this source is the one kept in dataSource.
        dataSource=SimpleMovingAverage(cashItem, period = period.value.toInt(), priceType = PriceType.fromValue(priceType.value))
    }

    override fun getPropertyList(): MutableList<Any> {
        return mutableListOf<Any>().apply {
            add(IndicatorTitle(mIndicator.nameResID))
            add(period)
            add(PropertySeparator.CENTER_LINE)
            add(priceType)
            add(PropertySeparator.PADDING_LINE)
            // Each indicator line adds its pen and time shift with separators, so the list holds 5
            // + 4 × lines entries.
            indicatorLines.forEach {
                add(it.pen)
                add(PropertySeparator.CENTER_LINE)
                add(it.timeShift)
                add(PropertySeparator.PADDING_LINE)
            }
        }
    }

}
