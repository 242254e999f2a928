/*
 * Sets up the OBV indicator for the chart. When built with needInit, it fills in default settings;
 * setupDataSource then attaches an IndOBVDataSource that the base class reaches through
 * dataSource. getPropertyList feeds the settings screen and exposes only each line's pen and time
 * shift, so no period is offered for editing.
 */
package com.lorrerel.view.main.chart.proChart.indicators.volume

import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.IndicatorColor
import com.lorrerel.utils.enums.IndicatorParam
import com.lorrerel.utils.enums.LineWidth
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.dataStores.volume.IndOBVDataSource
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicatorType
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTitle
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax

class OBVIndicator(@Transient private val needInit: Boolean = false) : BaseIndicator() {

    override val mIndicator = EIndicator.OBV

    var type = EIndicatorType.VOLUME

    init {
        // Defaults are applied only on request. With needInit false, preInit is skipped and every
        // field keeps the value the base class gives it.
        if (needInit)
            preInit()
    }

    private fun preInit() {
        period = NumberMinMax(2, 2, 1000, IndicatorParam.INTERVAL)

        roundToInstrumentTickSize = false
        precision = 2
        separatedWindow = true
        // A single line at index 0. getPropertyList emits four entries per line, so with the title
        // this default yields five entries.
        setIndicatorLine(0, pen = IndicatorPen(IndicatorParam.LINE, 1, IndicatorColor.COLOR_7.color, LineWidth.WIDTH_1, DashStyle.SOLID))
    }

    /**
     * This is a safe cast, so it is null before setupDataSource runs or when dataSource holds
     * another type.
     */
    val obvDataSource: IndOBVDataSource?
        get() = dataSource as? IndOBVDataSource

    override fun getIndicatorShortName(): String {
        return mIndicator.name
    }

    override fun getPropertyList(): MutableList<Any> {
        val list = mutableListOf<Any>()
        list.add(IndicatorTitle(mIndicator.nameResID))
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
        // The base setup runs first and this then replaces dataSource. The period set in preInit
        // is not passed here; 0 goes in its place.
        dataSource = IndOBVDataSource(cashItem, 0)
    }

    /**
     * No OBV-specific settings are pushed into the data source, so only the base handling runs.
     */
    override fun applyIndicatorChange() {
        super.applyIndicatorChange()
    }
}
