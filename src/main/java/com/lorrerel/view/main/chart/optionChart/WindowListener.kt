package com.lorrerel.view.main.chart.optionChart

import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.proChart.geometry.YScale
import java.lang.ref.WeakReference

/**
 * The scale of the option chart window: x runs over the strikes of the option series shown,
 * y over the window's value range.
 */
class WindowListener(val window: WeakReference<ChartWindow>, val series: OptionChartSeries) : YScale() {
    override fun update(window: ChartWindow) {
        super.update(window)
        setRangeX(series.minX, series.maxX)
    }
}
