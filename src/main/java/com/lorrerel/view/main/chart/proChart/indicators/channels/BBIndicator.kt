/*
 * Holds the editable settings of a channel indicator (period, deviation, moving-average type and
 * price type) and hands them to an IndBBDataSource, which does the calculation. setupDataSource
 * builds that data source from the current settings. applyIndicatorChange later pushes edited
 * values into it. getPropertyList lays the same settings out, in a fixed order, for the settings
 * list. Default values and pens are set only when the object is constructed with needInit true.
 */
package com.lorrerel.view.main.chart.proChart.indicators.channels

import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.IndicatorColor
import com.lorrerel.utils.enums.IndicatorParam
import com.lorrerel.utils.enums.LineWidth
import com.lorrerel.utils.enums.PriceType
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.channels.IndBBDataSource
import com.lorrerel.view.main.chart.proChart.indicators2.MovingAverageType
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicatorType
import com.lorrerel.view.main.chart.proChart.indicators.EInterLineType
import com.lorrerel.view.main.chart.proChart.indicators.EnumValue
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorBackground
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTitle
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax

class BBIndicator(@Transient private val needInit: Boolean = false) : BaseIndicator() {
    override val mIndicator = EIndicator.BB
    /**
     * Starts at 2, with 1 and 100 passed as its bounds; its value is converted to Double before
     * reaching the data source.
     */
    var deviation: NumberMinMax = NumberMinMax(2, 1, 100, IndicatorParam.DEVIATION)
    /**
     * The option list comes from every MovingAverageType value in declaration order, and the
     * default key is SIMPLE's key; getMovAvgType maps the chosen value back.
     */
    var movingAverageType: EnumValue = EnumValue(
        key = MovingAverageType.SIMPLE.key,
        mTitle = IndicatorParam.TYPE_OF_MOV_AVG,
        mArrayOfString = MovingAverageType.values().map { it.toString() })
    /**
     * The default key is the ordinal of close, and PriceType.fromValue turns the stored value back
     * into a PriceType.
     */
    var priceType: EnumValue = EnumValue(
        key = PriceType.close.ordinal,
        mTitle = IndicatorParam.DATA_TYPE,
        mArrayOfString = PriceType.values().map { it.toString() })
    var type: EIndicatorType = EIndicatorType.CHANNELS

    /**
     * Safe cast: yields null before setupDataSource has run or when dataSource holds another type,
     * which turns the setter calls below into no-ops.
     */
    val indBBDataSource: IndBBDataSource?
        get() {
            return dataSource as? IndBBDataSource
        }

    /**
     * Runs after the field initializers above, so preInit only adds period and the pens on top of
     * them.
     */
    init {
        if (needInit) {
            preInit()
        }
    }

    private fun preInit() {
        // Default period of 20, replacing whatever the base class holds.
        period = NumberMinMax(20, 1, 1000, IndicatorParam.INTERVAL)
        // Single pen for the average line.
        setIndicatorLine(
            1, null, IndicatorPen(
                mTitle = IndicatorParam.AVERAGE_LINE,
                mColor = IndicatorColor.COLOR_2.color,
                mWidth = LineWidth.WIDTH_1, mDrawStyle = DashStyle.SOLID
            ), 0
        )

        // Upper and lower pens differ only in mIndex (1 and 2) and share COLOR_13.
        val upperPen =
            IndicatorPen(
                mTitle = IndicatorParam.LINE,
                mIndex = 1,
                mColor = IndicatorColor.COLOR_13.color,
                mWidth = LineWidth.WIDTH_1,
                mDrawStyle = DashStyle.SOLID
            )
        val lowerPen =
            IndicatorPen(
                mTitle = IndicatorParam.LINE,
                mIndex = 2,
                mColor = IndicatorColor.COLOR_13.color,
                mWidth = LineWidth.WIDTH_1,
                mDrawStyle = DashStyle.SOLID
            )
        // The same background object is passed twice to setIndicatorInterLine below.
        val background = IndicatorBackground(
            mTitle = IndicatorParam.FILL,
            mIndex = 1,
            mColor = IndicatorColor.COLOR_11.color
        )
        setIndicatorInterLine(
            EInterLineType.SIMPLE, 0, 2, upperPen,
            lowerPen, background, background, 0
        )
    }

    override fun applyIndicatorChange() {
        // The data source is updated before super.applyIndicatorChange, so anything the base does
        // afterwards sees the new settings.
        indBBDataSource?.setDeviation(deviation.value.toDouble())
        indBBDataSource?.setPriceType(PriceType.fromValue(priceType.value))
        indBBDataSource?.setPeriod(period.value.toInt())
        indBBDataSource?.setMovingAverageType(MovingAverageType.getMovAvgType(movingAverageType.value))
        super.applyIndicatorChange()
    }

    override fun getIndicatorShortName(): String {
        // With no data source the bare enum name is shown; otherwise period 20 and deviation 2
        // give "BB(20, 2)".
        if (dataSource == null) {
            return mIndicator.name
        }
        return "${mIndicator.name}(${period.value.toInt()}, ${deviation.value.toInt()})"
    }

    override fun getPropertyList(): MutableList<Any> {
        // List order is display order: title, the four settings split by separators, then the line
        // pens and the band pens.
        val list = arrayListOf<Any>()
        list.add(IndicatorTitle(mIndicator.nameResID))
        list.add(period)
        list.add(PropertySeparator.CENTER_LINE)
        list.add(deviation)
        list.add(PropertySeparator.CENTER_LINE)
        list.add(movingAverageType)
        list.add(PropertySeparator.CENTER_LINE)
        list.add(priceType)
        list.add(PropertySeparator.PADDING_LINE)
        // Each plain line contributes its pen and timeShift, with a separator between them.
        indicatorLines.forEach {
            list.add(it.pen)
            list.add(PropertySeparator.CENTER_LINE)
            list.add(it.timeShift)
        }
        list.add(PropertySeparator.PADDING_LINE)
        // Each band contributes its upper pen, lower pen, background1 and timeShift; background2
        // is not listed.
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
        // The base setup runs first, then dataSource is replaced by a new IndBBDataSource built
        // from the current settings.
        super.setupDataSource(cashItem)
        dataSource = IndBBDataSource(
            cashItem,
            period.value.toInt(), PriceType.fromValue(priceType.value),
            MovingAverageType.getMovAvgType(movingAverageType.value),
            deviation.value.toDouble()
        )
    }
}
