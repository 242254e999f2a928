/*
 * Abstract serializable base for chart indicators: subclasses name the indicator and its
 * properties, while the base holds display settings and lists of lines, inter-lines, ranges and
 * markers. Each set helper appends a new entry to one of those lists, so calling a helper twice
 * adds two entries. The data source is excluded from serialization, so after a restore it is null
 * and the two data-source methods do nothing until it is assigned again.
 */
package com.lorrerel.view.main.chart.proChart.indicators

import com.lorrerel.utils.enums.IndicatorParam
import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.dataStores.IndDataSource
import com.lorrerel.view.main.chart.proChart.indicators.other.IndicatorMarker
import java.io.Serializable
import java.math.BigDecimal

abstract class BaseIndicator : Serializable {

    abstract val mIndicator: EIndicator
    abstract fun getPropertyList(): List<Any?>
    abstract fun getIndicatorShortName(): String

    /**
     * Marked transient, so it is not written with the indicator; setupDataSource and
     * applyIndicatorChange skip their work while it is null.
     */
    @Transient
    var dataSource: IndDataSource? = null

    var isBackground: Boolean = false
    var separatedWindow: Boolean = false
    var roundToInstrumentTickSize: Boolean = true
    var precision: Int = 5

    var period = NumberMinMax(0, 1, 1000, IndicatorParam.INTERVAL)
    var indicatorLines = arrayListOf<IndicatorLine>()
    var indicatorInterLines = arrayListOf<IndicatorInterLine>()
    var indicatorRanges = arrayListOf<IndicatorRange>()
    var indicatorMarkers = arrayListOf<IndicatorMarker>()

    fun setHistogramLine(
        dataSourceIndex: Int,
        pen: IndicatorPen,
        timeShift: Int = 0
    ) {
        // Histogram lines have no side source, and the time shift is wrapped with the limits -1000
        // and 1000, tagged as a time-shift parameter.
        val indicatorLine = IndicatorLine(
            dataSourceIndex,
            null,
            pen,
            NumberMinMax(timeShift, -1000, 1000, IndicatorParam.TIME_SHIFT),
            true,
            0.0
        )
        this.indicatorLines.add(indicatorLine)
    }

    fun setIndicatorInterLine(
        type: EInterLineType,
        dataSourceUpperIndex: Int,
        dataSourceLowerIndex: Int,
        upperPen: IndicatorPen,
        lowerPen: IndicatorPen,
        background1: IndicatorBackground,
        background2: IndicatorBackground,
        timeShift: Int = 0
    ) {
        val indicatorInterLine = IndicatorInterLine(
            type,
            dataSourceUpperIndex,
            dataSourceLowerIndex,
            upperPen,
            lowerPen,
            background1,
            background2,
            NumberMinMax(timeShift, -1000, 1000, IndicatorParam.TIME_SHIFT)
        )
        this.indicatorInterLines.add(indicatorInterLine)
    }

    fun setIndicatorLine(
        dataSourceIndex: Int,
        sideSourceIndex: Int? = null,
        pen: IndicatorPen,
        timeShift: Int = 0
    ) {
        val indicatorLine = IndicatorLine(
            dataSourceIndex,
            sideSourceIndex,
            pen,
            NumberMinMax(timeShift, -1000, 1000, IndicatorParam.TIME_SHIFT)
        )
        this.indicatorLines.add(indicatorLine)
    }

    fun setIndicatorMarker(value: BigDecimal, name: String, pen: IndicatorPen) {
        // The marker receives this indicator as its owner, and its value is set after
        // construction.
        indicatorMarkers.add(IndicatorMarker(this, name, pen).apply { this.value = value })
    }

    open fun setupDataSource(cashItem: CashItem) {
        // Locks on the cash item, so this registration does not interleave with other code
        // synchronized on the same item.
        synchronized(cashItem) {
            this.dataSource?.let { dataSource -> cashItem.addDataSource(dataSource) }
        }
    }

    open fun applyIndicatorChange() {
        dataSource?.build()
    }
}
