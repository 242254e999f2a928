/*
 * Holds the settings of a CCI oscillator and connects them to an IndCCIDataSource. The settings
 * are period, price type, moving-average type and upper and lower levels. With needInit true,
 * preInit fills in defaults, one plotted line and one level band. setupDataSource builds a fresh
 * source from the current settings. applyIndicatorChange copies edited settings into the existing
 * source before the base class applies them. getPropertyList gives the settings in the order the
 * properties screen lists them.
 */
package com.lorrerel.view.main.chart.proChart.indicators.oscillators

import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.IndicatorColor
import com.lorrerel.utils.enums.IndicatorParam
import com.lorrerel.utils.enums.LineWidth
import com.lorrerel.utils.enums.PriceType
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.indicators2.MovingAverageType
import com.lorrerel.view.main.chart.proChart.dataStores.oscillators.IndCCIDataSource
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicatorType
import com.lorrerel.view.main.chart.proChart.indicators.EnumValue
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorBackground
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorRange
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTitle
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax

/**
 * Defaults are applied only when needInit is true; with the default false, period, lines and
 * ranges stay as BaseIndicator leaves them.
 */
class CCIIndicator(@Transient private val needInit: Boolean = false) : BaseIndicator() {
    override val mIndicator = EIndicator.CCI
    var type = EIndicatorType.OSCILATORS

    /**
     * The stored value is a MovingAverageType key, not an index, so it is read back through
     * MovingAverageType.fromKey; the option list is each type's toString.
     */
    var movingAverageType = EnumValue(
        MovingAverageType.SIMPLE.key,
        IndicatorParam.TYPE_OF_MOV_AVG,
        MovingAverageType.values().map { it.toString() })
    /**
     * Price type is stored as an ordinal (close by default) and turned back into a PriceType with
     * PriceType.fromValue.
     */
    var priceType = EnumValue(PriceType.close.ordinal, IndicatorParam.DATA_TYPE, PriceType.values().map { it.toString() })
    /**
     * Levels default to +100 and -100; the bounds allow any finite double, so the upper level is
     * not kept above the lower one.
     */
    var upperValue = NumberMinMax(100.0, -Double.MAX_VALUE, Double.MAX_VALUE, IndicatorParam.VALUE)
    var lowerValue = NumberMinMax(-100.0, -Double.MAX_VALUE, Double.MAX_VALUE, IndicatorParam.VALUE)

    init { if (needInit) preInit() }

    private fun preInit() {
        // The period defaults to 14 bars and is limited to 1 through 1000.
        period = NumberMinMax(14, 1, 1000, IndicatorParam.INTERVAL)

        separatedWindow = true
        precision = 5
        roundToInstrumentTickSize = false

        val yPen = IndicatorPen(IndicatorParam.TYPE_OF_MOV_AVG, 1, IndicatorColor.COLOR_1.color, LineWidth.WIDTH_1, DashStyle.SOLID)
        setIndicatorLine(0, pen = yPen, timeShift = 0)

        val upperPen = IndicatorPen(IndicatorParam.LINE, 1, IndicatorColor.COLOR_5.color, LineWidth.WIDTH_1, DashStyle.SOLID)
        val brightPenLow = IndicatorPen(IndicatorParam.LINE, 2, IndicatorColor.COLOR_5.color, LineWidth.WIDTH_1, DashStyle.SOLID)
        val backgroundColor = IndicatorBackground(IndicatorParam.BAND, 1, IndicatorColor.COLOR_5.color)
        // The band is built from the upperValue and lowerValue fields with two pens and a fill,
        // and added as the only range in preInit.
        val indicatorRangeShort = IndicatorRange(upperValue, lowerValue, upperPen, brightPenLow, backgroundColor)

        indicatorRanges.add(indicatorRangeShort)
    }

    override fun applyIndicatorChange() {
        // Each assignment uses a safe call, so with no CCI source the edits are dropped; super
        // runs last so it sees the updated source.
        getDataSource()?.priceType = PriceType.fromValue(priceType.value)
        getDataSource()?.period = period.value.toInt()
        getDataSource()?.movingAverageType = MovingAverageType.fromKey(movingAverageType.value)
        super.applyIndicatorChange()
    }

    // The current data source, or null when it is not a CCI data source
    fun getDataSource(): IndCCIDataSource? = dataSource as? IndCCIDataSource

    /**
     * With a source of period 14 this yields "CCI(14)"; before a source is set it is just the enum
     * name.
     */
    override fun getIndicatorShortName(): String =
        if (dataSource == null) mIndicator.name else "${mIndicator.name}" + "(${dataSource?.period})"

    override fun getPropertyList(): MutableList<Any> {
        val propertyList = mutableListOf<Any>()

        // Order matters: title, period and price type, then average type, then pen and time shift
        // for each line.
        propertyList.add(IndicatorTitle(mIndicator.nameResID))
        propertyList.add(period)
        propertyList.add(priceType)
        propertyList.add(PropertySeparator.PADDING_LINE)
        propertyList.add(movingAverageType)
        propertyList.add(PropertySeparator.PADDING_LINE)

        indicatorLines.forEach {
            propertyList.add(it.pen)
            propertyList.add(PropertySeparator.CENTER_LINE)
            propertyList.add(it.timeShift)
            propertyList.add(PropertySeparator.PADDING_LINE)
        }

        // Each range adds five items, upper pen and value, lower pen and value, then background,
        // separated by center lines.
        indicatorRanges.forEach { range: IndicatorRange ->
            propertyList.add(range.upperPen)
            propertyList.add(PropertySeparator.CENTER_LINE)
            propertyList.add(range.upperValue)
            propertyList.add(PropertySeparator.CENTER_LINE)
            propertyList.add(range.lowerPen)
            propertyList.add(PropertySeparator.CENTER_LINE)
            propertyList.add(range.lowerValue)
            propertyList.add(PropertySeparator.CENTER_LINE)
            propertyList.add(range.background)
            propertyList.add(PropertySeparator.PADDING_LINE)
        }

        return propertyList
    }

    override fun setupDataSource(cashItem: CashItem) {
        super.setupDataSource(cashItem)
        // Replaces the source assigned by super with a CCI source built from the current period,
        // average type and price type.
        dataSource = IndCCIDataSource(cashItem, period.value.toInt(), MovingAverageType.fromKey(movingAverageType.value))
            .apply { priceType = PriceType.fromValue(this@CCIIndicator.priceType.value); build() }
    }
}
