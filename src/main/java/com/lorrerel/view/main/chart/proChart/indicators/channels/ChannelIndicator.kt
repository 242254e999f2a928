/*
 * Holds the editable period of a price channel indicator and hands it to a PriceChannelDataSource,
 * which does the calculation. setupDataSource builds that data source from the current period.
 * applyIndicatorChange pushes later edits into it. getPropertyList lists the period and the band
 * pens for the settings list. Defaults are set only when the object is constructed with needInit
 * true.
 */
package com.lorrerel.view.main.chart.proChart.indicators.channels

import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.IndicatorColor
import com.lorrerel.utils.enums.IndicatorParam
import com.lorrerel.utils.enums.LineWidth
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.channels.PriceChannelDataSource as IndPriceChannelDataSource
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicatorType
import com.lorrerel.view.main.chart.proChart.indicators.EInterLineType
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorBackground
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTitle
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax

class ChannelIndicator(@Transient private val needInit: Boolean = false) : BaseIndicator() {
    override val mIndicator = EIndicator.CHANNEL
    var type: EIndicatorType = EIndicatorType.CHANNELS

    /**
     * Safe cast: yields null until setupDataSource has run, so applyIndicatorChange then skips the
     * setter.
     */
    val priceChannelDataSource: IndPriceChannelDataSource?
        get() {
            return dataSource as? IndPriceChannelDataSource
        }

    init {
        if (needInit) {
            preInit()
        }
    }

    private fun preInit() {
        // Default period of 10, replacing whatever the base class holds.
        period = NumberMinMax(10, 1, 1000, IndicatorParam.INTERVAL)

        // Upper and lower pens differ only in mIndex and share COLOR_13.
        val upperPen = IndicatorPen(
            mTitle = IndicatorParam.LINE, mIndex = 1,
            mColor = IndicatorColor.COLOR_13.color,
            mWidth = LineWidth.WIDTH_1, mDrawStyle = DashStyle.SOLID
        )
        val lowerPen = IndicatorPen(
            mTitle = IndicatorParam.LINE, mIndex = 2,
            mColor = IndicatorColor.COLOR_13.color,
            mWidth = LineWidth.WIDTH_1, mDrawStyle = DashStyle.SOLID
        )
        val background =
            IndicatorBackground(
                mTitle = IndicatorParam.FILL,
                mIndex = 1,
                mColor = IndicatorColor.COLOR_11.color
            )
        // Unlike the BB indicator, this call passes no final argument, and it passes 1 where BB
        // passes 2.
        setIndicatorInterLine(
            EInterLineType.SIMPLE, 0, 1, upperPen,
            lowerPen, background, background
        )
    }

    override fun applyIndicatorChange() {
        // The period is pushed before super runs, so the base sees the new value.
        priceChannelDataSource?.setPeriod(period.value.toInt())
        super.applyIndicatorChange()
    }

    override fun getIndicatorShortName(): String {
        // With no data source the bare name is shown; period 10 gives "CHANNEL(10)".
        if (dataSource == null) {
            return mIndicator.name
        }
        return "${mIndicator.name}(${period.value.toInt()})"
    }

    override fun getPropertyList(): MutableList<Any> {
        val list = arrayListOf<Any>()
        list.add(IndicatorTitle(mIndicator.nameResID))
        // Only the period is editable here, followed by each band's upper pen, lower pen,
        // background1 and timeShift.
        list.add(period)
        list.add(PropertySeparator.PADDING_LINE)
        indicatorInterLines.forEach {
            list.add(it.upperPen)
            list.add(PropertySeparator.CENTER_LINE)
            list.add(it.lowerPen)
            list.add(PropertySeparator.CENTER_LINE)
            list.add(it.background1)
            list.add(PropertySeparator.CENTER_LINE)
            list.add(it.timeShift)
        }
        return list
    }

    override fun setupDataSource(cashItem: CashItem) {
        // Base setup first, then a fresh data source built from the current period.
        super.setupDataSource(cashItem)
        dataSource = IndPriceChannelDataSource(cashItem, period.value.toInt())
    }
}
