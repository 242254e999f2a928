/*
 * Sets up the relative strength index oscillator for the chart. Its settings are a period, a
 * moving-average type and two band levels, and it wraps an RsiDataSource that does the
 * calculation. With needInit, preInit also adds one line pen and a range with pens and a fill
 * built from the level fields. setupDataSource builds the source from the period and the averaging
 * type. applyIndicatorChange pushes both of them into the source before the base handling.
 * getPropertyList lists the period, the averaging type, each line and each range, in that order.
 */
package com.lorrerel.view.main.chart.proChart.indicators.oscillators

import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.IndicatorColor
import com.lorrerel.utils.enums.IndicatorParam
import com.lorrerel.utils.enums.LineWidth
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.indicators2.MovingAverageType
import com.lorrerel.view.main.chart.proChart.oscillators.RsiDataSource as IndRSIDataSource
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicatorType
import com.lorrerel.view.main.chart.proChart.indicators.EnumValue
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorBackground
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorRange
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTitle
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax

class RSIIndicator(@Transient private val needInit: Boolean = false) : BaseIndicator() {
    override val mIndicator = EIndicator.RSI
    var type = EIndicatorType.OSCILATORS
    /**
     * The stored value is a MovingAverageType key and starts at SIMPLE's key. The choices come
     * from each type's toString, and fromKey turns the stored key back into a type.
     */
    var movingAverageType = EnumValue(MovingAverageType.SIMPLE.key, IndicatorParam.TYPE_OF_MOV_AVG, MovingAverageType.values().map { it.toString() })
    /**
     * These are the band levels for the range added in preInit, created from 70 and 30 with
     * -Double.MAX_VALUE and Double.MAX_VALUE as the other two arguments.
     */
    var upperValue = NumberMinMax(70.0, -Double.MAX_VALUE, Double.MAX_VALUE, IndicatorParam.VALUE)
    var lowerValue = NumberMinMax(30.0, -Double.MAX_VALUE, Double.MAX_VALUE, IndicatorParam.VALUE)

    init {
        // Defaults are applied only when requested; needInit is @Transient, so it is not kept in
        // the serialized state.
        if (needInit)
            preInit()
    }

    private fun preInit() {
        period = NumberMinMax(14, 2, 1000, IndicatorParam.INTERVAL)
        isBackground = true
        separatedWindow = true
        precision = 5
        roundToInstrumentTickSize = false
        setIndicatorLine(2, null, IndicatorPen(IndicatorParam.LINE, 1, IndicatorColor.COLOR_4.color, LineWidth.WIDTH_1, DashStyle.SOLID), 0)
        // The range is given the upperValue and lowerValue fields, and the property list reaches
        // the levels through the range. This is the only place this class adds a range, so an
        // instance made with needInit false gets none from here.
        val indicatorRange = IndicatorRange(
                upperValue,
                lowerValue,
                IndicatorPen(IndicatorParam.LINE, 1, IndicatorColor.COLOR_5.color, LineWidth.WIDTH_1, DashStyle.SOLID),
                IndicatorPen(IndicatorParam.LINE, 2, IndicatorColor.COLOR_5.color, LineWidth.WIDTH_1, DashStyle.SOLID),
                IndicatorBackground(IndicatorParam.FILL, 1, IndicatorColor.COLOR_5.color))
        indicatorRanges.add(indicatorRange)
    }

    override fun applyIndicatorChange() {
        // Both calls are skipped when dataSource is not an RSI source. The period and the
        // averaging type reach the source before the base class processes the change.
        getDataSource()?.period = period.value.toInt()
        getDataSource()?.setMovingAverageType(MovingAverageType.fromKey(movingAverageType.value))
        super.applyIndicatorChange()
    }

    fun getDataSource() = dataSource as? IndRSIDataSource

    override fun getIndicatorShortName(): String {
        // The period shown comes from the source, not the setting, for example RSI(14), so an edit
        // shows up only after applyIndicatorChange.
        return if (dataSource == null)
            mIndicator.name
        else
            "${mIndicator.name}(${dataSource?.period})"
    }

    override fun getPropertyList(): MutableList<Any> {
        val properties = ArrayList<Any>()
        properties.add(IndicatorTitle(mIndicator.nameResID))
        properties.add(period)
        properties.add(PropertySeparator.PADDING_LINE)
        properties.add(movingAverageType)
        properties.add(PropertySeparator.PADDING_LINE)
        for (indicatorLine in indicatorLines) {
            properties.add(indicatorLine.pen)
            properties.add(PropertySeparator.CENTER_LINE)
            properties.add(indicatorLine.timeShift)
            properties.add(PropertySeparator.PADDING_LINE)
        }
        // Each range adds its upper pen and level, then its lower pen and level, then its fill,
        // with separators between them.
        for (indicatorRange in indicatorRanges) {
            properties.add(indicatorRange.upperPen)
            properties.add(PropertySeparator.CENTER_LINE)
            properties.add(indicatorRange.upperValue)
            properties.add(PropertySeparator.CENTER_LINE)
            properties.add(indicatorRange.lowerPen)
            properties.add(PropertySeparator.CENTER_LINE)
            properties.add(indicatorRange.lowerValue)
            properties.add(PropertySeparator.CENTER_LINE)
            properties.add(indicatorRange.background)
            properties.add(PropertySeparator.PADDING_LINE)
        }
        return properties
    }

    override fun setupDataSource(cashItem: CashItem) {
        super.setupDataSource(cashItem)
        // This is assigned after the base call, so afterwards dataSource holds this source. For
        // example, a period of 14 with the SIMPLE key gives an RSI source that uses the SIMPLE
        // averaging type.
        dataSource = IndRSIDataSource(cashItem, period.value.toInt(), MovingAverageType.fromKey(movingAverageType.value))
    }

}
