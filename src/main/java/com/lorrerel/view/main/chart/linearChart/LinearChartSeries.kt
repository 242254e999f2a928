package com.lorrerel.view.main.chart.linearChart

import com.lorrerel.view.main.chart.proChart.series.ChartSeries

/**
 * The points of a linear chart in time order, one slot each, with the selected point, the legend
 * and the value range of the points and their parts.
 */
class LinearChartSeries : ChartSeries {
    val items = ArrayList<LinearChartItem>()
    val entries = ArrayList<LinearChartEntry>()
    val legendItems = ArrayList<LinearChartLegend>()
    var selectedIndex: Int? = null
        private set
    var min = 0.0
        private set
    var max = 0.0
        private set

    /** The points, for the last value and its spread line. */
    val seriesEntries: List<LinearChartItem> get() = items

    fun populate(newItems: List<LinearChartItem>, legend: List<LinearChartLegend>) {
        items.clear()
        items.addAll(newItems.sortedBy { it.time })
        legendItems.clear()
        legendItems.addAll(legend)
        if (selectedIndex?.let { it >= items.size } == true) selectedIndex = null
        recalcIndices()
    }

    /** Selects the point at index, or clears the selection for null or the selected index. */
    fun select(index: Int?) {
        selectedIndex = if (index == null || index == selectedIndex || index !in items.indices) null else index
        recalcIndices()
    }

    override fun getCount(): Int = items.size

    override fun getStartOffset(): Long = 0L

    /** The slots are the points themselves, so there is nothing to shift. */
    override fun moveStart(offset: Int) = recalcIndices()

    override fun recalcIndices() {
        entries.clear()
        items.forEachIndexed { index, item -> entries.add(LinearChartEntry(item, index == selectedIndex)) }
        val values = items.flatMap { item -> listOf(item.value) + item.subItems.map { it.value } }.filter { !it.isNaN() }
        min = values.minOrNull() ?: 0.0
        max = values.maxOrNull() ?: 0.0
    }
}
