/*
 * Configures the MFI indicator for the volume group. It keeps one editable period, and its
 * settings are a line pen plus a level band with upper and lower values. getPropertyList lists
 * them for editing. setupDataSource builds an IndMFIDataSource from the period.
 * applyIndicatorChange later pushes a changed period into that same source through mfiDataSource.
 * The defaults for the line, band, precision and window are set only when the indicator is
 * constructed with needInit set to true.
 */
package com.lorrerel.view.main.chart.proChart.indicators.volume

import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.IndicatorColor
import com.lorrerel.utils.enums.IndicatorParam
import com.lorrerel.utils.enums.LineWidth
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.dataStores.volume.IndMFIDataSource
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicatorType
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorBackground
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorRange
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTitle
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax


class MFIIndicator(@Transient private val needInit: Boolean = false) : BaseIndicator() {

    override val mIndicator: EIndicator = EIndicator.MFI
    var type: EIndicatorType = EIndicatorType.VOLUME

    /**
     * Upper and lower levels default to 80 and 20. Both share the same limits, from -Double.MAX_VALUE to
     * Double.MAX_VALUE.
     */
    var upperValue: NumberMinMax = NumberMinMax(80.0, -Double.MAX_VALUE, Double.MAX_VALUE, IndicatorParam.VALUE)
    var lowerValue: NumberMinMax = NumberMinMax(20.0, -Double.MAX_VALUE, Double.MAX_VALUE, IndicatorParam.VALUE)

    init {
        if (needInit) {
            preInit()
        }
    }

    private fun preInit() {
        // The default period is 14, inside the limits of 1 to 1000.
        period = NumberMinMax(14, 1, 1000, IndicatorParam.INTERVAL)
        isBackground = true
        separatedWindow = true
        precision = 5
        roundToInstrumentTickSize = false
        setIndicatorLine(1, pen = IndicatorPen(
            IndicatorParam.LINE,
            1,
            IndicatorColor.COLOR_8.color,
            LineWidth.WIDTH_1,
            DashStyle.SOLID
        ))

        // The band gets the upperValue and lowerValue objects themselves. Its two pens differ only
        // in their number, 1 for the upper pen and 2 for the lower pen, and both use COLOR_3.
        // preInit runs once, from init, so only one range is added.
        indicatorRanges.add(
            IndicatorRange(upperValue, lowerValue,
                IndicatorPen(IndicatorParam.LINE, 1, IndicatorColor.COLOR_3.color, LineWidth.WIDTH_1, DashStyle.SOLID),
                IndicatorPen(IndicatorParam.LINE, 2, IndicatorColor.COLOR_3.color, LineWidth.WIDTH_1, DashStyle.SOLID),
                IndicatorBackground(IndicatorParam.BAND, 1, IndicatorColor.COLOR_4.color))
        )
    }

    /**
     * The order is title, period, then each line's pen and time shift, then each range's parts. A
     * PADDING_LINE ends each group.
     */
    override fun getPropertyList(): List<Any?> {
        return mutableListOf<Any>().apply {
            add(IndicatorTitle(mIndicator.nameResID))

            add(period)
            add(PropertySeparator.PADDING_LINE)

            indicatorLines.forEach {
                add(it.pen)
                add(PropertySeparator.CENTER_LINE)
                add(it.timeShift)
                add(PropertySeparator.PADDING_LINE)
            }

            // For each range, a CENTER_LINE separates the upper pen, the upper value, the lower
            // pen, the lower value and the background.
            indicatorRanges.forEach {
                add(it.upperPen)
                add(PropertySeparator.CENTER_LINE)
                add(it.upperValue)
                add(PropertySeparator.CENTER_LINE)
                add(it.lowerPen)
                add(PropertySeparator.CENTER_LINE)
                add(it.lowerValue)
                add(PropertySeparator.CENTER_LINE)
                add(it.background)
                add(PropertySeparator.PADDING_LINE)
            }
        }
    }

    /**
     * With a data source of period 14 this gives "MFI(14)". Before setupDataSource it gives just
     * "MFI".
     */
    override fun getIndicatorShortName(): String {
        return if (dataSource == null) mIndicator.name
        else "${mIndicator.name}(${dataSource?.period})"
    }

    override fun setupDataSource(cashItem: CashItem) {
        super.setupDataSource(cashItem)
        // Only the period reaches this source, and it is cut to an Int. There is no price type or
        // moving-average setting here.
        dataSource = IndMFIDataSource(cashItem, period.value.toInt())
    }

    override fun applyIndicatorChange() {
        // The new period reaches the source before the base class runs. If the source is missing
        // or is not an IndMFIDataSource, the safe call skips the update.
        mfiDataSource?.period = period.value.toInt()
        super.applyIndicatorChange()
    }

    /**
     * This is null when dataSource is null or is of another type.
     */
    val mfiDataSource: IndMFIDataSource? get() = dataSource as? IndMFIDataSource
}
