/*
 * Builds the Aroon indicator around an IndAroonDataSource with one period setting and two lines.
 * setupDataSource creates the source from the period, and applyIndicatorChange copies later period
 * edits into it before the base class runs. getPropertyList lists the editor rows. Defaults are
 * set only when needInit is true.
 */
package com.lorrerel.view.main.chart.proChart.indicators.oscillators

import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.IndicatorColor
import com.lorrerel.utils.enums.IndicatorParam
import com.lorrerel.utils.enums.LineWidth
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.dataStores.oscillators.IndAroonDataSource
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicatorType
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTitle
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax

/** Aroon Up and Aroon Down lines, 0 to 100, in a window of their own. */
class AROONIIndicator(@Transient private val needInit: Boolean = false) : BaseIndicator() {
    override val mIndicator: EIndicator = EIndicator.AROON
    var type = EIndicatorType.OSCILATORS

    init {
        if (needInit) {
            // The default period is 14, and the editor allows values from 1 to 1000.
            period = NumberMinMax(14, 1, 1000, IndicatorParam.INTERVAL)
            separatedWindow = true
            roundToInstrumentTickSize = false
            precision = 2
            // Indices 1 and 2 let the editor tell the two LINE pens apart, since both share the
            // same title.
            setIndicatorLine(0, pen = IndicatorPen(IndicatorParam.LINE, 1, IndicatorColor.COLOR_2.color, LineWidth.WIDTH_1, DashStyle.SOLID))
            setIndicatorLine(1, pen = IndicatorPen(IndicatorParam.LINE, 2, IndicatorColor.COLOR_1.color, LineWidth.WIDTH_1, DashStyle.SOLID))
        }
    }

    override fun applyIndicatorChange() {
        // Unlike the SMMA version, this sets the period through the base dataSource without a
        // cast, so it applies whatever the source's type.
        dataSource?.period = period.value.toInt()
        super.applyIndicatorChange()
    }

    override fun getIndicatorShortName(): String =
        if (dataSource == null) mIndicator.name else "${mIndicator.name}(${dataSource?.period})"

    override fun setupDataSource(cashItem: CashItem) {
        super.setupDataSource(cashItem)
        dataSource = IndAroonDataSource(cashItem, period.value.toInt())
    }

    /**
     * Same row layout as SMMA but without a price-type row.
     */
    override fun getPropertyList(): MutableList<Any> = mutableListOf<Any>().apply {
        add(IndicatorTitle(mIndicator.nameResID))
        add(period)
        add(PropertySeparator.PADDING_LINE)
        indicatorLines.forEach {
            add(it.pen)
            add(PropertySeparator.CENTER_LINE)
            add(it.timeShift)
            add(PropertySeparator.PADDING_LINE)
        }
    }
}
