/*
 * Configures an SSO oscillator for the chart: its editable parameters, its default pens and shaded
 * level range, and the data source that computes its values. When needInit is true, construction
 * fills in the defaults. setupDataSource then builds the source from the current parameter values,
 * and later edits reach that source through applyIndicatorChange before the base class handles
 * them. getPropertyList exposes the same parameters, pens and levels as an ordered list with
 * separators between them.
 */
package com.lorrerel.view.main.chart.proChart.indicators.oscillators

import com.lorrerel.core.managers.strings.StringManager
import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.IndicatorColor
import com.lorrerel.utils.enums.IndicatorParam
import com.lorrerel.utils.enums.LineWidth
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.indicators2.MovingAverageType
import com.lorrerel.view.main.chart.proChart.oscillators.SsoDataSource as IndSSODataSource
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicatorType
import com.lorrerel.view.main.chart.proChart.indicators.EnumValue
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorBackground
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorRange
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTitle
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax

class SSOIndicator(@Transient private val needInit: Boolean = false) : BaseIndicator() {
    override val mIndicator: EIndicator = EIndicator.SSO

    var type: EIndicatorType = EIndicatorType.OSCILATORS
    var movingAverageType = EnumValue(
            MovingAverageType.SIMPLE.key,
            IndicatorParam.TYPE_OF_MOV_AVG,
            MovingAverageType.values().map { it.toString() }
    )
    /**
     * The upper and lower levels default to 80 and 20, and their limits accept any finite double.
     */
    var upperValue = NumberMinMax(80.0, -Double.MAX_VALUE, Double.MAX_VALUE, IndicatorParam.VALUE)
    var lowerValue = NumberMinMax(20.0, -Double.MAX_VALUE, Double.MAX_VALUE, IndicatorParam.VALUE)

    /**
     * K and D periods default to 3 within 1..999 and are set by field initializers, so they exist
     * even when needInit is false.
     */
    var kPeriod: NumberMinMax = NumberMinMax(3, 1, 999, IndicatorParam.K_PERIOD)
    var dPeriod: NumberMinMax = NumberMinMax(3, 1, 999, IndicatorParam.D_PERIOD)


    init {
        if (needInit)
            preInit()
    }

    private fun preInit() {
        // The main period defaults to 10 within 1..328 and is assigned only here.
        period = NumberMinMax(10, 1, 328, IndicatorParam.INTERVAL)

        isBackground = true
        separatedWindow = true

        precision = 5
        roundToInstrumentTickSize = false

        setIndicatorLine(1,
                pen = IndicatorPen(IndicatorParam.LINE, 1, IndicatorColor.COLOR_16.color, LineWidth.WIDTH_1, DashStyle.SOLID), timeShift = 0)
        setIndicatorLine(2,
                pen = IndicatorPen(IndicatorParam.LINE, 2, IndicatorColor.COLOR_2.color, LineWidth.WIDTH_1, DashStyle.SOLID), timeShift = 0)

        val upperPen = IndicatorPen(IndicatorParam.LINE, 1, IndicatorColor.COLOR_5.color, LineWidth.WIDTH_1, DashStyle.SOLID)
        val lowerPen = IndicatorPen(IndicatorParam.LINE, 2, IndicatorColor.COLOR_5.color, LineWidth.WIDTH_1, DashStyle.SOLID)

        val bg = IndicatorBackground(IndicatorParam.FILL, 1, IndicatorColor.COLOR_5.color)
        val range = IndicatorRange(upperValue, lowerValue, upperPen, lowerPen, bg)
        // One range holds both levels, whose pens share a color, plus a background fill.
        indicatorRanges.add(range)
    }

    override fun applyIndicatorChange() {
        // If no SSO data source exists yet, nothing is pushed here, because setupDataSource reads
        // these same fields when it builds the source; the values are set before super so the base
        // class works with the updated source.
        getDataSource()?.let {
            it.period = period.value.toInt()
            it.kPeriod = kPeriod.value.toInt()
            it.dPeriod = dPeriod.value.toInt()
        }
        super.applyIndicatorChange()
    }

    fun getDataSource(): IndSSODataSource? = dataSource as? IndSSODataSource

    override fun getIndicatorShortName(): String {
        val s = StringManager.instance.getString(mIndicator.shortNameResID)

        // The suffix comes from the data source, not the fields; with 10, 3 and 3 the result is
        // the short name followed by "(10;3;3)", and without a source it is just the short name.
        val ds = dataSource as? IndSSODataSource
        ds?.let {
            val s1 = "(${it.period};${it.kPeriod};${it.dPeriod})"
            return "$s$s1"
        } ?: return s
    }

    override fun getPropertyList(): MutableList<Any> {
        val items = arrayListOf<Any>()
        items.add(IndicatorTitle(mIndicator.nameResID))
        items.add(period)
        items.add(PropertySeparator.PADDING_LINE)
        items.add(kPeriod)
        items.add(PropertySeparator.PADDING_LINE)
        items.add(dPeriod)
        items.add(PropertySeparator.PADDING_LINE)
        // Each line adds its pen and time shift, and each range adds upper pen, upper value, lower
        // pen, lower value and background, in that order.
        for (line in indicatorLines) {
            items.add(line.pen)
            items.add(PropertySeparator.CENTER_LINE)
            items.add(line.timeShift)
            items.add(PropertySeparator.PADDING_LINE)
        }
        for (range in indicatorRanges) {
            items.add(range.upperPen)
            items.add(PropertySeparator.CENTER_LINE)
            items.add(range.upperValue)
            items.add(PropertySeparator.CENTER_LINE)
            items.add(range.lowerPen)
            items.add(PropertySeparator.CENTER_LINE)
            items.add(range.lowerValue)
            items.add(PropertySeparator.CENTER_LINE)
            items.add(range.background)
            items.add(PropertySeparator.PADDING_LINE)
        }
        return items
    }

    override fun setupDataSource(cashItem: CashItem) {
        super.setupDataSource(cashItem)
        // This runs after super, so the SSO source replaces any source the base set; toInt
        // truncates, so 10.7 becomes 10.
        dataSource = IndSSODataSource(cashItem, period.value.toInt(), kPeriod.value.toInt(), dPeriod.value.toInt())
    }
}
