package com.lorrerel.view.main.chart.optionChart

import com.lorrerel.view.main.chart.proChart.series.ChartSeries
import com.lorrerel.view.main.optionMaster.optionChart.chart.OptionDataSeries

/**
 * The lines of the option chart. Each line (cash item) shows the points of the series its id
 * names (from the first shown, see moveStart); the value range covers those.
 */
class OptionChartSeries : ChartSeries {
    val cashItems = ArrayList<CashItem>()
    val series = ArrayList<OptionDataSeries>()
    val entriesMap = HashMap<Int, List<OptionChartEntry>>()
    val entries: Map<Int, List<OptionChartEntry>> get() = entriesMap

    var minValue = Double.MAX_VALUE
        private set
    var maxValue = -Double.MAX_VALUE
        private set
    var minX = 0.0
        private set
    var maxX = 0.0
        private set

    private var from = 0
    private var to = Int.MAX_VALUE

    fun populate(items: List<@JvmWildcard OptionDataSeries>, cashItems: List<CashItem>) {
        series.clear()
        series.addAll(items)
        this.cashItems.clear()
        this.cashItems.addAll(cashItems)
        recalcIndices()
    }

    /**
     * The chart's window range, in its bars (bar width, bars to the right). The option chart lays
     * its points over the window by their prices (WindowListener), not by bars: every point stays shown.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setRange(from: Int, to: Int) = recalcIndices()

    fun size(): Int = series.firstOrNull()?.items?.size ?: 0

    override fun getCount(): Int = size()

    override fun getStartOffset(): Long = 0L

    /** Scrolls the shown points so they start at `offset`. */
    override fun moveStart(offset: Int) {
        val length = to - from
        from = maxOf(0, offset)
        to = if (to == Int.MAX_VALUE) to else from + length
        recalcIndices()
    }

    override fun recalcIndices() {
        entriesMap.clear()
        minValue = Double.MAX_VALUE
        maxValue = -Double.MAX_VALUE
        val all = series.flatMap { it.items }
        minX = all.minOfOrNull { it.x } ?: 0.0
        maxX = all.maxOfOrNull { it.x } ?: 0.0
        for (cashItem in cashItems) {
            val points = series.getOrNull(cashItem.id)?.items ?: continue
            val shown = ArrayList<OptionChartEntry>()
            for (index in from until minOf(to, points.size)) {
                val point = points[index]
                shown.add(OptionChartEntry(point, index))
                if (!point.y.isNaN()) {
                    minValue = minOf(minValue, point.y)
                    maxValue = maxOf(maxValue, point.y)
                }
            }
            entriesMap[cashItem.id] = shown
        }
    }
}
