/*
 * Builds the momentum oscillator: a single line computed by a MomentumDataSource from one period
 * and a chosen price type. With needInit, preInit sets a period of 10 bounded to 2..1000, a
 * separate background window, precision 5 without tick-size rounding, and one pen. Edits reach the
 * data source only through applyIndicatorChange, once setupDataSource has created it.
 */
package com.lorrerel.view.main.chart.proChart.indicators.oscillators

import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.IndicatorColor
import com.lorrerel.utils.enums.IndicatorParam
import com.lorrerel.utils.enums.LineWidth
import com.lorrerel.utils.enums.PriceType
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.oscillators.MomentumDataSource as IndMomentumDataSource
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicatorType
import com.lorrerel.view.main.chart.proChart.indicators.EnumValue
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTitle
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax

class MomentumIndicator(@Transient private val needInit: Boolean = false) : BaseIndicator() {

    override val mIndicator: EIndicator = EIndicator.MOMENTUM
    var type: EIndicatorType = EIndicatorType.OSCILATORS
    var priceType = EnumValue(
        PriceType.close.ordinal,
        IndicatorParam.DATA_TYPE,
        PriceType.values().map { it.toString() })

    init {
        if (needInit) {
            preInit()
        }
    }

    private fun preInit() {
        // period is inherited, and only this line reassigns it, so without needInit it keeps the
        // base class value.
        period = NumberMinMax(10, 2, 1000, IndicatorParam.INTERVAL)
        isBackground = true
        separatedWindow = true
        precision = 5
        roundToInstrumentTickSize = false

        val color8Pen = IndicatorPen(
            IndicatorParam.LINE,
            1,
            IndicatorColor.COLOR_8.color,
            LineWidth.WIDTH_1,
            DashStyle.SOLID
        )
        // Slot 0 holds the only line, drawn with no time shift.
        setIndicatorLine(0, pen = color8Pen, timeShift = 0)
    }

    override fun applyIndicatorChange() {
        // Nothing happens here while dataSource is null or not a MomentumDataSource, because the
        // cast yields null.
        momentumDataSource?.setPriceType(PriceType.fromValue(priceType.value))
        momentumDataSource?.period = period.value.toInt()
        super.applyIndicatorChange()
    }

    val momentumDataSource: IndMomentumDataSource?
        get() = this.dataSource as? IndMomentumDataSource

    override fun getIndicatorShortName(): String {
        if (dataSource == null)
            return mIndicator.name
        // The title reads the period from the data source, not from the editable parameter, so
        // after an edit it changes only once applyIndicatorChange has pushed the new value. With
        // the default period this gives MOMENTUM(10).
        return "${mIndicator.name}(${dataSource?.period})"
    }

     override fun getPropertyList(): MutableList<Any> {
        val properties = mutableListOf<Any>()
        properties.add(IndicatorTitle(mIndicator.nameResID))
        // Period and price type sit next to each other with no separator between them.
        properties.add(period)
        properties.add(priceType)
        properties.add(PropertySeparator.PADDING_LINE)
        for (indLine in indicatorLines) {
            properties.add(indLine.pen)
            properties.add(PropertySeparator.CENTER_LINE)
            properties.add(indLine.timeShift)
            properties.add(PropertySeparator.PADDING_LINE)
        }
        return properties
    }

    override fun setupDataSource(cashItem: CashItem) {
        super.setupDataSource(cashItem)
        // The data source is built from the current period and price type; later edits arrive
        // through applyIndicatorChange.
        dataSource =
            IndMomentumDataSource(cashItem, period.value.toInt(), PriceType.fromValue(priceType.value))
    }
}
