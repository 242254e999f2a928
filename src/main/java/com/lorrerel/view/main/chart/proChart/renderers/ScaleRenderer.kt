package com.lorrerel.view.main.chart.proChart.renderers

import android.graphics.Rect
import android.graphics.RectF
import com.lorrerel.view.main.chart.ChartBase

/**
 * A renderer that draws text plates on a scale; textRect is the shared box labels are measured
 * into.
 */
abstract class ScaleRenderer(chartBase: ChartBase) : BaseRenderer(chartBase) {
    val chart: ChartBase get() = chartBase
    val textRect = Rect()

    /** Where the scale's plates are placed: the scale's own area. */
    val labelRect: RectF get() = rect
}
