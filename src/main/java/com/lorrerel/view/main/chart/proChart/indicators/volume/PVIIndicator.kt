/*
 * Sets up the PVI indicator. The period, price type and start index held here go to an
 * IndPVIDataSource when setupDataSource runs, and applyIndicatorChange pushes them into that same
 * source again after the user edits them. Defaults are applied only when the indicator is built
 * with needInit. getPropertyList orders the editable settings, and getIndicatorShortName shows the
 * period the data source actually uses.
 */
package com.lorrerel.view.main.chart.proChart.indicators.volume

import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.IndicatorColor
import com.lorrerel.utils.enums.IndicatorParam
import com.lorrerel.utils.enums.LineWidth
import com.lorrerel.utils.enums.PriceType
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.dataStores.volume.IndPVIDataSource
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicatorType
import com.lorrerel.view.main.chart.proChart.indicators.EnumValue
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTitle
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax

class PVIIndicator(@Transient private val needInit: Boolean = false) : BaseIndicator() {

    override val mIndicator = EIndicator.PVI

    var type = EIndicatorType.VOLUME

    /**
     * The lower bound is 1 and the upper bound is Int.MAX_VALUE. The value is converted with toInt
     * before it reaches the data source.
     */
    var startIndex = NumberMinMax(1, 1, Int.MAX_VALUE, IndicatorParam.START_INDEX)
    /**
     * Stores the ordinal of the chosen PriceType, defaulting to close, with the enum's toString
     * names as the choices. PriceType.fromValue turns the stored value back into a PriceType.
     */
    var priceType = EnumValue(
        PriceType.close.ordinal,
        IndicatorParam.DATA_TYPE, PriceType.values().map { it.toString() }
    )

    init {
        if (needInit)
            preInit()
    }

    private fun preInit() {
        // The default interval is 255, editable between 2 and 1000.
        period = NumberMinMax(255, 2, 1000, IndicatorParam.INTERVAL)

        roundToInstrumentTickSize = false
        separatedWindow = true
        setIndicatorLine(0, pen = IndicatorPen(IndicatorParam.LINE, 1, IndicatorColor.COLOR_5.color, LineWidth.WIDTH_1, DashStyle.SOLID))
        // Two lines at indexes 0 and 1, each with its own colour.
        setIndicatorLine(1, pen = IndicatorPen(IndicatorParam.LINE, 2, IndicatorColor.COLOR_6.color, LineWidth.WIDTH_1, DashStyle.SOLID))
    }

    val pviDataSource: IndPVIDataSource?
        get() = dataSource as? IndPVIDataSource

    override fun getIndicatorShortName(): String {
        // Reads the data source's own period, so after setup with defaults this gives "PVI(255)";
        // before setup it is just "PVI".
        return dataSource?.let {
            "${mIndicator.name}(${it.period})"
        } ?: mIndicator.name
    }

    override fun getPropertyList(): MutableList<Any> {
        val list = mutableListOf<Any>()
        list.add(IndicatorTitle(mIndicator.nameResID))
        list.add(period)
        list.add(PropertySeparator.PADDING_LINE)
        list.add(priceType)
        list.add(PropertySeparator.PADDING_LINE)
        list.add(startIndex)
        list.add(PropertySeparator.PADDING_LINE)
        // With the two default lines this adds eight entries, giving fifteen in total.
        indicatorLines.forEach {
            list.add(it.pen)
            list.add(PropertySeparator.CENTER_LINE)
            list.add(it.timeShift)
            list.add(PropertySeparator.PADDING_LINE)
        }
        return list
    }

    override fun setupDataSource(cashItem: CashItem) {
        super.setupDataSource(cashItem)
        dataSource = IndPVIDataSource(cashItem, period.value.toInt(), PriceType.fromValue(priceType.value), startIndex.value.toInt())
    }

    override fun applyIndicatorChange() {
        pviDataSource?.run {
            // Inside run, a bare period means the data source's field, so the qualified
            // this@PVIIndicator is needed to read the indicator's setting.
            period = this@PVIIndicator.period.value.toInt()
            setStartIndex(this@PVIIndicator.startIndex.value.toInt())
            setPriceType(PriceType.fromValue(this@PVIIndicator.priceType.value))
        }
        // This runs after the values are pushed, so base processing sees the new settings. If no
        // data source exists yet, nothing is pushed.
        super.applyIndicatorChange()
    }
}
