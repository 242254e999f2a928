package com.lorrerel.view.main.chart.proChart.renderers

/**
 * The value range of a chart window: found from its renderers while isAutoScale, else the fixed
 * min..max.
 */
class WindowRange {
    var isAutoScale: Boolean = true
    var min: Double = 0.0
    var max: Double = 0.0
}
