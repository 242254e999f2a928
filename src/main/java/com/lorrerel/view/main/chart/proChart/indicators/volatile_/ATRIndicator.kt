/*
 * Sets up an average true range indicator drawn in its own window. It uses a bounded period and a
 * selectable moving average type, which is stored by key and turned back into a MovingAverageType
 * with fromKey. setupDataSource builds an AtrDataSource from these values. applyIndicatorChange
 * later copies edits into that source before the base handling. getPropertyList returns the same
 * setting objects in editing order, and the short name reads its period back from the source.
 */
package com.lorrerel.view.main.chart.proChart.indicators.volatile_

import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.IndicatorColor
import com.lorrerel.utils.enums.IndicatorParam
import com.lorrerel.utils.enums.LineWidth
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.indicators2.MovingAverageType
import com.lorrerel.view.main.chart.proChart.volatileIndicators.AtrDataSource
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicatorType
import com.lorrerel.view.main.chart.proChart.indicators.EnumValue
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTitle
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax

class ATRIndicator(@Transient private val needInit: Boolean = false) : BaseIndicator() {

    override val mIndicator: EIndicator = EIndicator.ATR
    var type = EIndicatorType.VOLATILITY

    /**
     * The value holds the key of the chosen type, starting at SIMPLE. The option list is built
     * from each MovingAverageType's toString.
     */
    var movingAverageType = EnumValue(
        MovingAverageType.SIMPLE.key,
        IndicatorParam.TYPE_OF_MOV_AVG,
        MovingAverageType.values().map { it.toString() })

    init {
        if (needInit) {
            preInit()
        }
    }

    private fun preInit() {
        // The default period is 13, bounded to 2..1000. It is set only when needInit is true;
        // otherwise the base period stays.
        period = NumberMinMax(
           13,
           2,
           1000,
            IndicatorParam.INTERVAL
        )
        separatedWindow = true
        setIndicatorLine(1, null, IndicatorPen(IndicatorParam.LINE, 1,
            IndicatorColor.COLOR_4.color, LineWidth.WIDTH_1, DashStyle.SOLID), 0)
    }

    // The data source cast to the ATR-specific type, or null when another type is set
    fun getDataSource(): AtrDataSource? = dataSource as? AtrDataSource

    override fun applyIndicatorChange() {
        // toInt drops any fraction, so 13.7 becomes 13. Both updates are skipped when the source
        // is not an AtrDataSource.
        getDataSource()?.period = period.value.toInt()
        getDataSource()?.setMovingAverageType(MovingAverageType.fromKey(movingAverageType.value))
        super.applyIndicatorChange()
    }

    override fun getIndicatorShortName(): String {
        return if (dataSource == null) {
            mIndicator.name
        } else {
            "${mIndicator.name}(${dataSource?.period})"
        }
    }

    /**
     * The order is title, period, moving average type, then a pen and time shift for each line.
     */
    override fun getPropertyList(): List<Any> {
        val mutableList = mutableListOf<Any>()
        mutableList.add(IndicatorTitle(mIndicator.nameResID))


        mutableList.add(period)
        mutableList.add(PropertySeparator.PADDING_LINE)

        mutableList.add(movingAverageType)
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
        super.setupDataSource(cashItem)
        // The type is converted from its stored key at build time, like the period.
        dataSource = AtrDataSource(cashItem, period.value.toInt(), MovingAverageType.fromKey(movingAverageType.value))
    }
}
