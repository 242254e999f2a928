package com.lorrerel.view.main.chart.proChart.renderers.drawings

import com.lorrerel.core.models.data.Single
import com.lorrerel.view.main.chart.ChartWindow
import kotlin.math.floor

/** Moves a tap onto the centre of the bar under it, so new anchors sit on bars. */
class CoordinateAdjuster {
    fun adjust(window: ChartWindow, x: Single<Float>, y: Single<Float>) {
        val yScale = window.yScale ?: return
        if (window.barSpacing <= 0f) return
        val index = floor(yScale.xToIndex(x.value))
        x.value = yScale.indexToX(index) + window.barSpacing / 2
    }
}
