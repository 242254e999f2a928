/*
 * Sets up a parabolic SAR indicator on the chart. It has two bounded step settings, an optional
 * dotted default line, and a ParabolicSarIndicator data source built from a cash item.
 * setupDataSource creates that source from the step values current at that moment.
 * applyIndicatorChange later pushes edited values into the existing source. getPropertyList
 * exposes the same setting objects for editing, so edits and the source stay linked only through
 * applyIndicatorChange.
 */
package com.lorrerel.view.main.chart.proChart.indicators.trends

import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.IndicatorColor
import com.lorrerel.utils.enums.IndicatorParam
import com.lorrerel.utils.enums.LineWidth
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.adx.ParabolicSarIndicator
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicatorType
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTitle
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax

class SARIndicator(@Transient private val needInit: Boolean = false) : BaseIndicator() {

    override val mIndicator: EIndicator = EIndicator.SAR
    var type = EIndicatorType.TREND

    /**
     * The step starts at 0.02 and the max step at 0.2, each bounded to 0..100.
     */
    var stepPeriod = NumberMinMax(
        0.02,
        0.00,
        100.00,
        IndicatorParam.SAR_STEP_INTERVAL
    )
    var maxStepPeriod = NumberMinMax(
        0.2,
        0.00,
        100.00,
        IndicatorParam.SAR_MAX_STEP_INTERVAL
    )

    init {
        if (needInit) {
            preInit()
        }
    }

    private fun preInit() {
        setIndicatorLine(1, 0,
            IndicatorPen(
                IndicatorParam.LINE,
                1,
                IndicatorColor.COLOR_2.color,
                LineWidth.WIDTH_2,
                DashStyle.DOT
            )
        )
    }

    // The data source cast to the SAR-specific type, or null when another type is set
    fun getDataSource(): ParabolicSarIndicator? = dataSource as? ParabolicSarIndicator

    /**
     * The edited values go into the existing source before the base handling runs. If the source
     * is absent or not a ParabolicSarIndicator, both calls are skipped.
     */
    override fun applyIndicatorChange() {
        getDataSource()?.setStepPeriod(stepPeriod.value.toDouble())
        getDataSource()?.setMaxStepPeriod(maxStepPeriod.value.toDouble())
        super.applyIndicatorChange()
    }

    override fun getIndicatorShortName(): String {
        return if (dataSource == null) {
            mIndicator.name
        } else {
            // With the defaults this gives "SAR(0.02,0.2)". Without a source it gives just "SAR".
            mIndicator.name + "(${stepPeriod.value.toDouble()},${maxStepPeriod.value.toDouble()})"
        }
    }

    /**
     * The order is title, step, max step, then a pen and time shift for each indicator line.
     * Separators sit between them.
     */
    override fun getPropertyList(): List<Any> {
        val mutableList = mutableListOf<Any>()
        mutableList.add(IndicatorTitle(mIndicator.nameResID))

        mutableList.add(stepPeriod)
        mutableList.add(PropertySeparator.CENTER_LINE)
        mutableList.add(maxStepPeriod)
        mutableList.add(PropertySeparator.PADDING_LINE)

        indicatorLines.forEach {
            mutableList.add(it.pen)
            mutableList.add(PropertySeparator.CENTER_LINE)
            mutableList.add(it.timeShift)
            mutableList.add(PropertySeparator.PADDING_LINE)
        }
        return mutableList
    }

    override fun setupDataSource(cashItem: CashItem) {
        // The base setup runs first, then dataSource is replaced with the SAR source built from
        // the current step values.
        super.setupDataSource(cashItem)
        dataSource = ParabolicSarIndicator(cashItem, stepPeriod.value.toDouble(), maxStepPeriod.value.toDouble())
    }

}
