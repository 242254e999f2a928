/*
 * Configures a moving-average indicator from a period and a price type, builds an MmaDataSource
 * from them, and later pushes edits into it; before setupDataSource runs, getDataSource is null
 * and applyIndicatorChange changes no data.
 */
package com.lorrerel.view.main.chart.proChart.indicators.movingAverages

import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.IndicatorColor
import com.lorrerel.utils.enums.IndicatorParam
import com.lorrerel.utils.enums.LineWidth
import com.lorrerel.utils.enums.PriceType
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.MmaDataSource
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicatorType
import com.lorrerel.view.main.chart.proChart.indicators.EnumValue
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTitle
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax

/**
 * needInit is kept in a transient field; only when it is true does init set the default period and
 * the first line's pen, otherwise init leaves both untouched.
 */
class MMAIndicator(@Transient private val needInit: Boolean=false): BaseIndicator(){
    override val mIndicator: EIndicator = EIndicator.MMA
    var type= EIndicatorType.MOVING_AVARAGES
    /**
     * Options follow PriceType's declaration order, so the stored index, starting at close, maps
     * back to a price type through PriceType.fromValue.
     */
    var priceType:EnumValue = EnumValue(
        PriceType.close.ordinal,
        IndicatorParam.DATA_TYPE, PriceType.values().map { it.toString() })

    init {
        if(needInit){
            period = NumberMinMax(9,2, 1000, IndicatorParam.INTERVAL)
            setIndicatorLine(0,
                pen = IndicatorPen(
                    IndicatorParam.LINE,
                    mColor = IndicatorColor.COLOR_6.color,
                    mWidth = LineWidth.WIDTH_1,
                    mDrawStyle = DashStyle.SOLID
                ))
        }

    }

    override fun applyIndicatorChange() {
        // Settings reach the data source before the base call runs; a null or differently typed
        // data source makes the safe cast null and skips both updates.
        getDataSource()?.setPriceType(PriceType.fromValue(priceType.value))
        getDataSource()?.period = period.value.toInt()
        super.applyIndicatorChange()
    }

    fun getDataSource(): MmaDataSource? {
        return dataSource as? MmaDataSource
    }

    override fun getIndicatorShortName(): String {
        // The period is read from the data source, not the setting, so it shows the last applied
        // value, e.g. MMA(9).
        return if (dataSource == null) mIndicator.name else "${mIndicator.name}(${dataSource?.period})"
    }

    override fun setupDataSource(cashItem: CashItem) {
        super.setupDataSource(cashItem)
        // Assigned after the base call, so this new source replaces anything that call left in
        // dataSource.
        dataSource=MmaDataSource(cashItem, true, period.value.toInt(), PriceType.fromValue(priceType.value))
    }

    override fun getPropertyList(): MutableList<Any> {
        // With one indicator line this yields nine entries: five fixed ones, then four per line.
        return mutableListOf<Any>().apply {
            add(IndicatorTitle(mIndicator.nameResID))
            add(period)
            add(PropertySeparator.CENTER_LINE)
            add(priceType)
            add(PropertySeparator.PADDING_LINE)
            indicatorLines.forEach {
                add(it.pen)
                add(PropertySeparator.CENTER_LINE)
                add(it.timeShift)
                add(PropertySeparator.PADDING_LINE)
            }
        }
    }

}
