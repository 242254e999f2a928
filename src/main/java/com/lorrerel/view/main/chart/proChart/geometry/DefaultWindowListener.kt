package com.lorrerel.view.main.chart.proChart.geometry

import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.proChart.series.CashItemSeries

/**
 * The scale of a bar chart window. Bar times come from `series`, or from the chart's main series
 * when it is null.
 */
class DefaultWindowListener(val window: ChartWindow, var series: CashItemSeries?) : YScale() {
    override fun update(window: ChartWindow) {
        super.update(window)
        series?.let { setBars(window.rightBarIndex, window.barSpacing, it) }
    }
}
