/*
 * Builds the MACD oscillator for the pro chart. It holds the fast, slow and signal periods and the
 * price source as editable parameters and passes them to a MacdDataSource built for a CashItem.
 * With needInit it also sets up a separate background window with two lines and a histogram. Edits
 * reach the calculation only through applyIndicatorChange, after setupDataSource has created the
 * data source.
 */
package com.lorrerel.view.main.chart.proChart.indicators.oscillators

import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.IndicatorColor
import com.lorrerel.utils.enums.IndicatorParam
import com.lorrerel.utils.enums.LineWidth
import com.lorrerel.utils.enums.PriceType
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.oscillators.MacdDataSource as IndMACDDataSource
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicatorType
import com.lorrerel.view.main.chart.proChart.indicators.EnumValue
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTitle
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax

/**
 * When needInit is false, preInit is skipped, so the window flags and pens are not set here; the
 * property is a JVM transient field.
 */
class MACDIndicator(@Transient private val needInit: Boolean = false) : BaseIndicator() {

    override val mIndicator: EIndicator = EIndicator.MACD
    var type: EIndicatorType = EIndicatorType.OSCILATORS
    /**
     * The periods default to 12, 26 and 9, and NumberMinMax bounds each one to 1..1000.
     */
    var fastPeriod: NumberMinMax =
        NumberMinMax(12, 1, 1000, IndicatorParam.EMA_FAST_INTERVAL)
    var slowPeriod: NumberMinMax =
        NumberMinMax(26, 1, 1000, IndicatorParam.EMA_SLOW_INTERVAL)
    var signalPeriod: NumberMinMax =
        NumberMinMax(9, 1, 1000, IndicatorParam.EMA_SIGNAL_INTERVAL)
    /**
     * The price type is stored as an ordinal with the PriceType names as choices and defaults to
     * close. PriceType.fromValue converts it back to the enum for the data source.
     */
    var priceType =
        EnumValue(PriceType.close.ordinal, IndicatorParam.DATA_TYPE, PriceType.values().map { it.toString() })

    init {
        if (needInit) {
            preInit()
        }
    }

    private fun preInit() {
        separatedWindow = true
        isBackground = true

        val macdLine =
            IndicatorPen(
                IndicatorParam.LINE,
                1,
                IndicatorColor.COLOR_1.color,
                LineWidth.WIDTH_1,
                DashStyle.SOLID
            )
        val signalLine =
            IndicatorPen(
                IndicatorParam.MACD_SIGNAL_LINE,
                1,
                IndicatorColor.COLOR_2.color,
                LineWidth.WIDTH_1,
                DashStyle.SOLID
            )
        val macdHistogram =
            IndicatorPen(
                IndicatorParam.MACD_HISTOGRAM,
                1,
                IndicatorColor.COLOR_10.color,
                LineWidth.WIDTH_2,
                DashStyle.SOLID
            )

        // The MACD and signal lines take line slots 1 and 2, and the histogram pen uses slot 0.
        setIndicatorLine(1, pen = macdLine)
        setIndicatorLine(2, pen = signalLine)
        setHistogramLine(0, macdHistogram)
    }

    override fun applyIndicatorChange() {
        // The safe cast gives null until setupDataSource has run, so these setters are skipped
        // then. All four parameters are applied before the base implementation runs.
        macdDataSource?.setPriceType(PriceType.fromValue(priceType.value))
        macdDataSource?.setSlowPeriod(slowPeriod.value.toInt())
        macdDataSource?.setSignalPeriod(signalPeriod.value.toInt())
        macdDataSource?.setFastPeriod(fastPeriod.value.toInt())
        super.applyIndicatorChange()
    }

    val macdDataSource: IndMACDDataSource?
        get() = this.dataSource as? IndMACDDataSource

    override fun getIndicatorShortName(): String {
        if (dataSource == null)
            return mIndicator.name
        // With the defaults this gives MACD((12),(26),(9)); before a data source exists, only the
        // bare name is shown.
        return "${mIndicator.name}((${fastPeriod.value.toInt()}),(${slowPeriod.value.toInt()}),(${signalPeriod.value.toInt()}))"
    }

     override fun getPropertyList(): MutableList<Any> {
        val properties = mutableListOf<Any>()
        properties.add(IndicatorTitle(mIndicator.nameResID))
        properties.add(priceType)
        properties.add(PropertySeparator.CENTER_LINE)
        properties.add(fastPeriod)
        properties.add(PropertySeparator.CENTER_LINE)
        properties.add(slowPeriod)
        properties.add(PropertySeparator.CENTER_LINE)
        properties.add(signalPeriod)
        properties.add(PropertySeparator.PADDING_LINE)
        // Each line adds its pen and its time shift, followed by a padding separator.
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
        // The arguments go in the order signal, fast, slow, which differs from the field order
        // here. Swapping them would feed the wrong periods into the calculation.
        dataSource = IndMACDDataSource(
            cashItem,
            signalPeriod.value.toInt(),
            fastPeriod.value.toInt(),
            slowPeriod.value.toInt(),
            PriceType.fromValue(priceType.value)
        )
    }
}
