package com.lorrerel.view.main.chart.proChart.series

import kotlin.math.exp
import kotlin.math.ln

/**
 * Maps a price to the value the scale shows for it. RELATIVE shows percent change from `base`,
 * LOG the natural logarithm (NaN for non-positive prices).
 */
class TerceraChartSeriesDataConverter(val scaleType: ScaleType) {
    /** The price percent values are measured from, usually the first visible close. */
    var base: Double = Double.NaN

    fun convert(value: Double): Double = when (scaleType) {
        ScaleType.RELATIVE -> if (base.isNaN() || base == 0.0) Double.NaN else (value - base) / base * 100.0
        ScaleType.LOG -> if (value > 0) ln(value) else Double.NaN
        else -> value
    }

    /** The price a scale value stands for: the inverse of convert. */
    fun revert(value: Double): Double = when (scaleType) {
        ScaleType.RELATIVE -> if (base.isNaN()) Double.NaN else base * (1 + value / 100.0)
        ScaleType.LOG -> exp(value)
        else -> value
    }
}
