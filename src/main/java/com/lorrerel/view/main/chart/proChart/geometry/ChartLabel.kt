package com.lorrerel.view.main.chart.proChart.geometry

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * A label on a window's price scale: text in a plate of `color` at the height of `value`, or at
 * `topY` pixels when given. textColor overrides the scale's text colour.
 */
class ChartLabel(
    val priority: LabelPriority,
    val value: Double,
    val color: Int,
    val text: String,
    val topY: Float? = null,
    val textColor: Int? = null
) {
    // Default-argument bridge for Java callers: bits 6 and 7 of mask leave topY and textColor unset;
    // the two unused slots stand for settings these callers never pass.
    constructor(priority: LabelPriority, value: Double, color: Int, text: String, unused4: Any?, unused5: Any?,
                topY: Float?, textColor: Int, mask: Int, marker: DefaultConstructorMarker?) :
            this(priority, value, color, text, if (mask and 64 != 0) null else topY, if (mask and 128 != 0) null else textColor)
}
