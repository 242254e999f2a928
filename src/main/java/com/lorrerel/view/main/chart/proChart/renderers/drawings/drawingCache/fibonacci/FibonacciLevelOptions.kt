package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci

import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.ScreenPoint

/**
 * One level of a Fibonacci drawing, in percent (61.8 is the 61.8% level). A level draws with the
 * drawing's own pens unless useCustom is set, then with its own line colour and width and its own
 * label colour.
 */
class FibonacciLevelOptions(var level: Double) {
    var useCustom: Boolean = false
    var lineColor: Int = DEFAULT_COLOR
    var lineWidth: Float = 1f
    var color: Int = DEFAULT_COLOR

    /** Where the level was drawn last, in screen pixels, for hit tests; not saved. */
    @Transient
    var screenPoints: ScreenPoint = ScreenPoint()

    companion object {
        const val DEFAULT_COLOR: Int = 0xFF2196F3.toInt()
    }
}
