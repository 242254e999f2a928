/*
 * Configures a trend indicator that is drawn in its own window and gets its values from an
 * IndADXDataSource built over a CashItem. The moving-average choice is always created with SIMPLE
 * as its default. When needInit is true, construction also sets a period of 14 (allowed range 1 to
 * 1000) and three line pens. setupDataSource builds the data source from the current period and
 * average type, and applyIndicatorChange pushes edited values into that source before the base
 * class runs. getPropertyList returns these settings as one ordered list, broken up by separator
 * markers.
 */
package com.lorrerel.view.main.chart.proChart.indicators.trends

import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.IndicatorColor
import com.lorrerel.utils.enums.IndicatorParam
import com.lorrerel.utils.enums.LineWidth
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.indicators2.MovingAverageType
import com.lorrerel.view.main.chart.proChart.dataStores.trends.IndADXDataSource
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicatorType
import com.lorrerel.view.main.chart.proChart.indicators.EnumValue
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTitle
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax

/**
 * needInit is a JVM transient field, so Java serialization and Gson leave it out of the
 * indicator's saved state.
 */
class ADXIndicator(@Transient private val needInit: Boolean = false): BaseIndicator() { // ADX

    override val mIndicator = EIndicator.ADX
    var type = EIndicatorType.TREND

    var movingAverageType : EnumValue

    init {
        // The selected value starts as SIMPLE's key, and the option list is the string form of
        // every MovingAverageType. This runs even when needInit is false, so the property always
        // exists.
        movingAverageType = EnumValue(MovingAverageType.SIMPLE.key, IndicatorParam.TYPE_OF_MOV_AVG, MovingAverageType.values().map { m -> m.toString() })
        if (needInit) preInit()
    }

    private fun preInit(){
        period = NumberMinMax(14, 1, 1000, IndicatorParam.INTERVAL)
        separatedWindow = true
        roundToInstrumentTickSize = false

        val color1: Int = IndicatorColor.COLOR_6.color
        val pen1: IndicatorPen = IndicatorPen(IndicatorParam.ADX_LINE, 1, color1, LineWidth.WIDTH_1, DashStyle.SOLID)
        val color2: Int = IndicatorColor.COLOR_2.color
        val pen2 = IndicatorPen(IndicatorParam.ADX_ADD_DI_LINE, 2, color2, LineWidth.WIDTH_1, DashStyle.SOLID)
        val color3: Int = IndicatorColor.COLOR_3.color
        val pen3 = IndicatorPen(IndicatorParam.ADX_MINUS_DI_LINE, 3, color3, LineWidth.WIDTH_1, DashStyle.SOLID)
        // The pens carry second arguments 1, 2 and 3, while setIndicatorLine receives index
        // arguments 6, 4 and 5. The lines are registered in that order.
        setIndicatorLine(6, null, pen1, 0)
        setIndicatorLine(4, null, pen2, 0)
        setIndicatorLine(5, null, pen3, 0)
    }

    override fun applyIndicatorChange() {
        // Both setters do nothing while dataSource is null or of another type, but
        // super.applyIndicatorChange still runs afterwards.
        getADXDataSource()?.setPeriod(period.value.toInt())
        getADXDataSource()?.setMovingAverageType(MovingAverageType.getMovAvgType(movingAverageType.value))
        super.applyIndicatorChange()
    }

    /**
     * Uses as?, so it returns null instead of throwing when dataSource is not an IndADXDataSource.
     */
    fun getADXDataSource() = dataSource as? IndADXDataSource

    override fun getIndicatorShortName(): String {
        // Before setupDataSource this is just the enum name. After it, the period value is added
        // in parentheses.
        return if (dataSource == null) mIndicator.name else mIndicator.name + "(" + period.value + ")"
    }

    override fun getPropertyList(): MutableList<Any> {
        // Order is title, period, average type, then pen and time shift for each line. With the
        // three lines from preInit this gives 5 + 3×4 = 17 entries.
        return ArrayList<Any>().apply {
            add(IndicatorTitle(mIndicator.nameResID))
            add(period)
            add(PropertySeparator.CENTER_LINE)
            add(movingAverageType)
            add(PropertySeparator.PADDING_LINE)
            for (line in indicatorLines) {
                add(line.pen)
                add(PropertySeparator.CENTER_LINE)
                add(line.timeShift)
                add(PropertySeparator.PADDING_LINE)
            }
        }
    }

    override fun setupDataSource(cashItem: CashItem) {
        // The base setup runs first. dataSource is then assigned here, which replaces whatever the
        // base left in it.
        super.setupDataSource(cashItem)
        dataSource = IndADXDataSource(cashItem, period.value.toInt(), MovingAverageType.getMovAvgType(movingAverageType.value))
    }
}
