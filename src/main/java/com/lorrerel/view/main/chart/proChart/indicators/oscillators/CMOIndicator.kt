/*
 * Sets up a CMO oscillator for the chart and exposes its editable settings. Defaults for period,
 * the plotted line and a band between two levels are set only when needInit is true.
 * getPropertyList flattens the settings into one list of values and separators.
 * applyIndicatorChange pushes the edited price type and period into the CmoDataSource before the
 * base class handles the change. setupDataSource must run first: until then dataSource is null and
 * the short name omits the period.
 */
package com.lorrerel.view.main.chart.proChart.indicators.oscillators

import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.IndicatorColor
import com.lorrerel.utils.enums.IndicatorParam
import com.lorrerel.utils.enums.LineWidth
import com.lorrerel.utils.enums.PriceType
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.oscillators.CmoDataSource
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicatorType
import com.lorrerel.view.main.chart.proChart.indicators.EnumValue
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorBackground
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorRange
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTitle
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax
import java.util.ArrayList

/**
 * With the default false, preInit() is not called, so this class sets no period, line or range
 * itself.
 */
class CMOIndicator(@Transient private val needInit: Boolean = false): BaseIndicator() {
    override val mIndicator = EIndicator.CMO

    var type = EIndicatorType.OSCILATORS
    /**
     * The value is a PriceType ordinal, starting at close; the option strings come from
     * PriceType.values(), so each index matches its ordinal.
     */
    var priceType = EnumValue(PriceType.close.ordinal, IndicatorParam.DATA_TYPE, PriceType.values().map { it.toString() })
    /**
     * Limits of plus and minus Double.MAX_VALUE leave both band levels practically unbounded; they
     * start at 50 and -50.
     */
    var upperValue = NumberMinMax(50.0, -Double.MAX_VALUE, Double.MAX_VALUE, IndicatorParam.VALUE)
    var lowerValue = NumberMinMax(-50.0, -Double.MAX_VALUE, Double.MAX_VALUE, IndicatorParam.VALUE)

    // Runs after the properties above, since preInit() uses upperValue and lowerValue
    init {
        if (needInit) {
            preInit()
        }
    }


    override fun getIndicatorShortName(): String {
        // For example, with a data source and period 9 this returns "CMO(9)".
        return dataSource?.let {
            mIndicator.name + "(${period.value})"
        } ?: run {
            mIndicator.name
        }
    }

    private fun preInit() {
        // The period starts at 9, bounded to 1..1000.
        period = NumberMinMax(9, 1, 1000, IndicatorParam.INTERVAL)
        separatedWindow = true
        roundToInstrumentTickSize = false
        setIndicatorLine(
            0,
            pen = IndicatorPen(IndicatorParam.TYPE_OF_MOV_AVG, 1, IndicatorColor.COLOR_1.color, LineWidth.WIDTH_1, DashStyle.SOLID),
            timeShift = 0
        )
        // The band uses upper pen index 1 and lower pen index 2, both in COLOR_5, with a fill of
        // the same color.
        indicatorRanges.add(
            IndicatorRange(
                upperValue, lowerValue,
                IndicatorPen(IndicatorParam.LINE, 1, IndicatorColor.COLOR_5.color, LineWidth.WIDTH_1, DashStyle.SOLID),
                IndicatorPen(IndicatorParam.LINE, 2, IndicatorColor.COLOR_5.color, LineWidth.WIDTH_1, DashStyle.SOLID),
                IndicatorBackground(IndicatorParam.FILL, 1, IndicatorColor.COLOR_5.color)
            )
        )
    }

    fun getCmoDataSource(): CmoDataSource? {
        // The safe cast yields null before setupDataSource or if dataSource is another type, so
        // callers must use ?.
        return dataSource as? CmoDataSource
    }

    /**
     * Entries go in a fixed sequence: title, period, price type, each line's pen and time shift,
     * then each range's pens, values and background, with separators between them.
     */
    override fun getPropertyList(): MutableList<Any> {
        val list = ArrayList<Any>()
        list.add(IndicatorTitle(mIndicator.nameResID))
        list.add(period)
        list.add(PropertySeparator.PADDING_LINE)

        list.add(priceType)
        list.add(PropertySeparator.PADDING_LINE)

        for (sourceCode in indicatorLines) {
            list.add(sourceCode.pen)
            list.add(PropertySeparator.CENTER_LINE)
            list.add(sourceCode.timeShift)
            list.add(PropertySeparator.PADDING_LINE)
        }
        list.add(PropertySeparator.PADDING_LINE)

        for (range in indicatorRanges) {
            list.add(range.upperPen)
            list.add(PropertySeparator.CENTER_LINE)
            list.add(range.upperValue)
            list.add(PropertySeparator.CENTER_LINE)
            list.add(range.lowerPen)
            list.add(PropertySeparator.CENTER_LINE)
            list.add(range.lowerValue)
            list.add(PropertySeparator.CENTER_LINE)
            list.add(range.background)
            list.add(PropertySeparator.PADDING_LINE)
        }

        return list
    }

    override fun applyIndicatorChange() {
        getCmoDataSource()?.setPriceType(PriceType.fromValue(this.priceType.value))
        // period.value is converted with toInt(), which drops any fraction.
        getCmoDataSource()?.period = period.value.toInt()
        super.applyIndicatorChange()
    }

    override fun setupDataSource(cashItem: CashItem) {
        super.setupDataSource(cashItem)
        // The base setup runs first, then dataSource is replaced with a CMO source built from the
        // current period and price type.
        dataSource = CmoDataSource(cashItem, period.value.toInt(), PriceType.fromValue(this.priceType.value))
    }
}
