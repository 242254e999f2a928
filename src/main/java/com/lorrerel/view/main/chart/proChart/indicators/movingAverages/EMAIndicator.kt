/*
 * Declares a chart indicator whose line values come from an EmaDataSource built over a CashItem.
 * The indicator holds two user-editable settings, period and priceType, and copies them into its
 * data source in two ways: setupDataSource builds a fresh source from them, and
 * applyIndicatorChange pushes them into the existing one before deferring to the base class.
 * getPropertyList exposes the same setting objects, so editing them takes effect only once one of
 * those two methods runs.
 */
package com.lorrerel.view.main.chart.proChart.indicators.movingAverages

import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.IndicatorColor
import com.lorrerel.utils.enums.IndicatorParam
import com.lorrerel.utils.enums.LineWidth
import com.lorrerel.utils.enums.PriceType
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.EmaDataSource
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicatorType
import com.lorrerel.view.main.chart.proChart.indicators.EnumValue
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTitle
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax

class EMAIndicator(@Transient private val needInit : Boolean = false) : BaseIndicator()
{
    override val mIndicator: EIndicator = EIndicator.EMA
    var type: EIndicatorType = EIndicatorType.MOVING_AVARAGES


    /**
     * Stores an ordinal starting at close, with the PriceType names as option labels;
     * PriceType.fromValue turns the ordinal back into an enum.
     */
    var priceType = EnumValue(PriceType.close.ordinal, IndicatorParam.DATA_TYPE, PriceType.values().map { it.toString() })


    init
    {
        if (needInit)
        {
            // Uses 13, 2 and 1000 for period; only its value is read later, as the source period.
            period = NumberMinMax(13, 2, 1000, IndicatorParam.INTERVAL)
            setIndicatorLine(
                0,
                pen = IndicatorPen(
                    IndicatorParam.LINE,
                    mColor = IndicatorColor.COLOR_4.color,
                    mWidth = LineWidth.WIDTH_1,
                    mDrawStyle = DashStyle.SOLID
                )
            )
        }
    }


    fun getEmaDataSource() : EmaDataSource?
    {
        // Safe cast, so a missing or different kind of source yields null.
        return dataSource as? EmaDataSource
    }

    override fun applyIndicatorChange()
    {
         // Each call is skipped when getEmaDataSource returns null, and the new values are set
         // before the base class runs.
         getEmaDataSource()?.setPriceType(PriceType.fromValue(priceType.value))
         getEmaDataSource()?.period = (period.value.toInt())

        super.applyIndicatorChange()
    }

    override fun getIndicatorShortName(): String
    {
        if (dataSource == null) return mIndicator.name
        // With a source period of 13 this gives "EMA(13)".
        return "${mIndicator.name}(${dataSource?.period})"
    }

    override fun getPropertyList(): MutableList<Any>
    {
        val list = mutableListOf<Any>()

        list.add(IndicatorTitle(mIndicator.nameResID))
        list.add(period)
        list.add(PropertySeparator.CENTER_LINE)
        list.add(priceType)

        list.add(PropertySeparator.PADDING_LINE)

        // Each line adds four entries: pen, separator, time shift, padding. With no lines the list
        // holds only the first five entries.
        indicatorLines.forEach {
            list.add(it.pen)
            list.add(PropertySeparator.CENTER_LINE)
            list.add(it.timeShift)
            list.add(PropertySeparator.PADDING_LINE)
        }
        return list
    }

    override fun setupDataSource(cashItem: CashItem)
    {
        // The base setup runs first, then dataSource is replaced by a new source built from the
        // current settings.
        super.setupDataSource(cashItem)
        dataSource = EmaDataSource(
            cashItem,
            true, period.value.toInt(),
            PriceType.fromValue(priceType.value)
        )
    }
}
