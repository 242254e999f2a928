/*
 * Configures the SD indicator for the volatility group. It keeps three editable settings (period,
 * price type and moving-average type) and lists them for editing through getPropertyList. It turns
 * those settings into an IndSDDataSource. setupDataSource must run first to create that source.
 * applyIndicatorChange then pushes later edits into the same source through sdDataSource.
 */
package com.lorrerel.view.main.chart.proChart.indicators.volatile_

import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.IndicatorColor
import com.lorrerel.utils.enums.IndicatorParam
import com.lorrerel.utils.enums.LineWidth
import com.lorrerel.utils.enums.PriceType
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.indicators2.MovingAverageType
import com.lorrerel.view.main.chart.proChart.volatileIndicators.SdDataSource as IndSDDataSource
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicatorType
import com.lorrerel.view.main.chart.proChart.indicators.EnumValue
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTitle
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax

class SDIndicator(@Transient private val needInit: Boolean = false) : BaseIndicator() {

    override val mIndicator: EIndicator = EIndicator.SD
    var type: EIndicatorType = EIndicatorType.VOLATILITY
    /**
     * The stored value starts as the key of SIMPLE and is turned back into a MovingAverageType by
     * fromKey. The choices are the toString of every MovingAverageType.
     */
    var movingAverageType: EnumValue =
        EnumValue(
            MovingAverageType.SIMPLE.key,
            IndicatorParam.TYPE_OF_MOV_AVG,
            MovingAverageType.values().map { it.toString() }
        )
    /**
     * The stored value starts as the ordinal of close and is turned back into a PriceType by
     * PriceType.fromValue wherever the data source is built or updated.
     */
    var priceType: EnumValue =
        EnumValue(
            PriceType.close.ordinal,
            IndicatorParam.DATA_TYPE,
            PriceType.values().map { it.toString() }
        )

    init {
        if (needInit) {
            preInit()
        }
    }

    private fun preInit() {
        // The default is 20, inside the limits of 2 to 1000.
        period = NumberMinMax(20, 2, 1000, IndicatorParam.INTERVAL)
        separatedWindow = true
        setIndicatorLine(0, pen = IndicatorPen(
            IndicatorParam.LINE,
            1,
            IndicatorColor.COLOR_6.color,
            LineWidth.WIDTH_1,
            DashStyle.SOLID
        ))
    }

    /**
     * The order of this list is the order the settings appear in. A PADDING_LINE follows each
     * group, and a CENTER_LINE sits between a line's pen and its time shift.
     */
    override fun getPropertyList(): List<Any?> {
        return mutableListOf<Any>().apply {
            add(IndicatorTitle(mIndicator.nameResID))
            add(period)
            add(PropertySeparator.PADDING_LINE)

            add(priceType)
            add(PropertySeparator.PADDING_LINE)

            add(movingAverageType)
            add(PropertySeparator.PADDING_LINE)

            indicatorLines.forEach {
                add(it.pen)
                add(PropertySeparator.CENTER_LINE)
                add(it.timeShift)
                add(PropertySeparator.PADDING_LINE)
            }
        }
    }

    /**
     * With a data source of period 20 this gives "SD(20)". Before setupDataSource it gives just
     * "SD".
     */
    override fun getIndicatorShortName(): String {
        return if (dataSource == null) mIndicator.name
        else "${mIndicator.name}(${dataSource?.period})"
    }

    override fun setupDataSource(cashItem: CashItem) {
        super.setupDataSource(cashItem)
        // The source is built from the current settings. period.value is cut to an Int, so 20.7
        // becomes 20.
        dataSource = IndSDDataSource(
            cashItem,
            period.value.toInt(),
            PriceType.fromValue(priceType.value),
            MovingAverageType.fromKey(movingAverageType.value)
        )
    }

    /**
     * The edits reach the data source before the base class runs, so whatever it does next sees
     * the new settings. If the source is missing or of another type, the safe calls skip all three
     * updates.
     */
    override fun applyIndicatorChange() {
        sdDataSource?.period = period.value.toInt()
        sdDataSource?.setPriceType(PriceType.fromValue(priceType.value))
        sdDataSource?.setMovingAverageType(MovingAverageType.fromKey(movingAverageType.value))
        super.applyIndicatorChange()
    }

    /**
     * This is null when dataSource is null or is not an IndSDDataSource.
     */
    val sdDataSource: IndSDDataSource? get() = dataSource as? IndSDDataSource
}
