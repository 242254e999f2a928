/*
 * Sets up the rate-of-change oscillator for the chart and wraps a RocDataSource that does the
 * calculation. When asked to, it fills in default settings and one line pen. setupDataSource
 * builds the source from the current period. applyIndicatorChange later pushes an edited period
 * into the source before the base class handles the change.
 */
package com.lorrerel.view.main.chart.proChart.indicators.oscillators

import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.IndicatorColor
import com.lorrerel.utils.enums.IndicatorParam
import com.lorrerel.utils.enums.LineWidth
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.oscillators.RocDataSource as IndROCDataSource
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicatorType
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTitle
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax

class ROCIndicator(@Transient private val needInit: Boolean = false) : BaseIndicator() {
    override val mIndicator = EIndicator.ROC
    var type = EIndicatorType.OSCILATORS


    init {
        // Defaults are set only on request, and needInit is @Transient, so it is not part of the
        // serialized state; an instance created with false keeps the base class's values.
        if (needInit)
            preInit()
    }

    private fun preInit() {
        period = NumberMinMax(12, 2, 1000, IndicatorParam.INTERVAL)
        isBackground = true
        separatedWindow = true
        precision = 5
        roundToInstrumentTickSize = false
        setIndicatorLine(0, null, IndicatorPen(IndicatorParam.LINE, 1, IndicatorColor.COLOR_7.color, LineWidth.WIDTH_1, DashStyle.SOLID), 0)
    }

    override fun applyIndicatorChange() {
        // The safe cast gives null when no ROC source is set up yet, so the period is then only
        // kept in the settings.
        getDataSource()?.period = period.value.toInt()
        super.applyIndicatorChange()
    }

    fun getDataSource() = dataSource as? IndROCDataSource

    override fun getIndicatorShortName(): String {
        // This reads the source's period, not the setting, so the name shows an edit only after
        // applyIndicatorChange has run; for example, ROC(12).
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
        for (indicatorLine in indicatorLines) {
            properties.add(indicatorLine.pen)
            properties.add(PropertySeparator.CENTER_LINE)
            properties.add(indicatorLine.timeShift)
            properties.add(PropertySeparator.PADDING_LINE)
        }
        return properties
    }

    override fun setupDataSource(cashItem: CashItem) {
        super.setupDataSource(cashItem)
        // This is assigned after the base call, so afterwards dataSource holds this ROC source,
        // built from the current period value, for example 12.
        dataSource = IndROCDataSource(cashItem, period.value.toInt())
    }

}
