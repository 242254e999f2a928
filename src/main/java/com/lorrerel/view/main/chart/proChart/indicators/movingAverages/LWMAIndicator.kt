/*
 * Declares a chart indicator backed by an LwmaDataSource over a CashItem, mirroring the EMA
 * indicator with a different source type, starting period and colour. The period and priceType
 * settings reach the source in two ways: setupDataSource builds a new source from them, and
 * applyIndicatorChange writes them into the current source before calling the base class.
 * getPropertyList hands the same setting objects to the property editor, so edits apply only after
 * one of those two methods runs.
 */
package com.lorrerel.view.main.chart.proChart.indicators.movingAverages

import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.IndicatorColor
import com.lorrerel.utils.enums.IndicatorParam
import com.lorrerel.utils.enums.LineWidth
import com.lorrerel.utils.enums.PriceType
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.LwmaDataSource
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicatorType
import com.lorrerel.view.main.chart.proChart.indicators.EnumValue
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTitle
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax

class LWMAIndicator(@Transient private val needInit : Boolean = false) : BaseIndicator()
{
    override val mIndicator: EIndicator = EIndicator.LWMA
    var type: EIndicatorType = EIndicatorType.MOVING_AVARAGES

    /**
     * The stored value is a PriceType ordinal, starting at close; the option labels are the enum
     * names, and fromValue turns the ordinal back into an enum.
     */
    var priceType = EnumValue(PriceType.close.ordinal, IndicatorParam.DATA_TYPE, PriceType.values().map { it.toString() })


    init
    {
        if(needInit)
        {
            // Uses 9, 2 and 1000 for period; only its value later becomes the source period.
            period = NumberMinMax(9, 2, 1000, IndicatorParam.INTERVAL)
            setIndicatorLine(
                0,
                pen = IndicatorPen(
                    IndicatorParam.LINE,
                    mColor = IndicatorColor.COLOR_5.color,
                    mWidth = LineWidth.WIDTH_1,
                    mDrawStyle = DashStyle.SOLID
                )
            )
        }
    }

    fun getLwmaDataSource() : LwmaDataSource?
    {
        // Safe cast, so null comes back when there is no source or it is of another type.
        return dataSource as? LwmaDataSource
    }

    override fun applyIndicatorChange()
    {
        // Both writes are skipped when there is no LwmaDataSource, and they happen before the base
        // class runs.
        getLwmaDataSource()?.setPriceType(PriceType.fromValue(priceType.value))
        getLwmaDataSource()?.period = (period.value.toInt())

        super.applyIndicatorChange()
    }

    override fun getIndicatorShortName(): String
    {
        if (dataSource == null) return mIndicator.name
        // A source period of 9 gives "LWMA(9)".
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

        // Each indicator line adds four entries: pen, separator, time shift, padding. An empty
        // list of lines leaves just the five leading entries.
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
        // The base setup runs first, and then dataSource is replaced by a new source built from
        // the current period and price type.
        super.setupDataSource(cashItem)
        dataSource = LwmaDataSource(
                cashItem,
                true,
                period.value.toInt(),
                PriceType.fromValue(priceType.value),
            )

    }

}
