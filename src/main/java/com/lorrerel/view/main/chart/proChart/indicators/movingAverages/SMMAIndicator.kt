/*
 * Builds the smoothed moving average indicator by tying its period and price-type settings to an
 * MmaDataSource. setupDataSource creates the source from the current settings. Later edits reach
 * it through applyIndicatorChange, which writes them into the existing source before the base
 * class runs. getPropertyList gives the editor its rows in display order. Defaults for period and
 * line are set only when needInit is true.
 */
package com.lorrerel.view.main.chart.proChart.indicators.movingAverages

import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.IndicatorColor
import com.lorrerel.utils.enums.IndicatorParam
import com.lorrerel.utils.enums.LineWidth
import com.lorrerel.utils.enums.PriceType
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.MmaDataSource
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicatorType
import com.lorrerel.view.main.chart.proChart.indicators.EnumValue
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTitle
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax

/**
 * Smoothed moving average: seeded with the simple average, then each bar moves 1/period toward
 * the new price, which is the recursion MmaDataSource computes.
 */
class SMMAIndicator(@Transient private val needInit: Boolean = false) : BaseIndicator() {
    override val mIndicator: EIndicator = EIndicator.SMMA
    var type = EIndicatorType.MOVING_AVARAGES
    var priceType = EnumValue(PriceType.close.ordinal, IndicatorParam.DATA_TYPE, PriceType.values().map { it.toString() })

    init {
        if (needInit) {
            // The default period is 9, and the editor allows values from 2 to 1000.
            period = NumberMinMax(9, 2, 1000, IndicatorParam.INTERVAL)
            setIndicatorLine(0, pen = IndicatorPen(IndicatorParam.LINE, null, IndicatorColor.COLOR_3.color, LineWidth.WIDTH_1, DashStyle.SOLID))
        }
    }

    /**
     * Returns null both when no source exists and when it is not an MmaDataSource, so the updates
     * in applyIndicatorChange are skipped in either case.
     */
    fun getDataSource(): MmaDataSource? = dataSource as? MmaDataSource

    override fun applyIndicatorChange() {
        // Both values go into the source before super.applyIndicatorChange runs, so the base class
        // acts on the updated source.
        getDataSource()?.setPriceType(PriceType.fromValue(priceType.value))
        getDataSource()?.period = period.value.toInt()
        super.applyIndicatorChange()
    }

    /**
     * Before setupDataSource the name is just "SMMA"; after it, the source's period is appended,
     * as in "SMMA(9)".
     */
    override fun getIndicatorShortName(): String =
        if (dataSource == null) mIndicator.name else "${mIndicator.name}(${dataSource?.period})"

    override fun setupDataSource(cashItem: CashItem) {
        super.setupDataSource(cashItem)
        // Runs after the base setup and reads the period and price type as they are at this
        // moment.
        dataSource = MmaDataSource(cashItem, true, period.value.toInt(), PriceType.fromValue(priceType.value))
    }

    /**
     * The order here is the editor's row order: title, period, price type, then pen and time shift
     * for each line, with separators between them.
     */
    override fun getPropertyList(): MutableList<Any> = mutableListOf<Any>().apply {
        add(IndicatorTitle(mIndicator.nameResID))
        add(period)
        add(PropertySeparator.CENTER_LINE)
        add(priceType)
        add(PropertySeparator.PADDING_LINE)
        indicatorLines.forEach {
            add(it.pen)
            add(PropertySeparator.CENTER_LINE)
            add(it.timeShift)
            add(PropertySeparator.PADDING_LINE)
        }
    }
}
