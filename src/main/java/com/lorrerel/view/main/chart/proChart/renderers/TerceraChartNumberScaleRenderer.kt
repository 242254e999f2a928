package com.lorrerel.view.main.chart.proChart.renderers

import com.lorrerel.view.main.chart.ChartBase
import kotlin.math.abs
import kotlin.math.ceil

/**
 * A scale with numbered ticks. The step is the value span that fits one label: (max - min) times
 * the label size over the pixel length; ticks start at the first multiple of the step from min.
 */
abstract class TerceraChartNumberScaleRenderer(chartBase: ChartBase) : ScaleRenderer(chartBase) {

    fun calcStep(max: Double, min: Double, fromPixel: Float, toPixel: Float, minPixelGap: Float): Double {
        val length = abs(fromPixel - toPixel)
        if (length <= 0f || minPixelGap <= 0f) return max - min
        return (max - min) * minPixelGap / length
    }

    fun calcStart(step: Double, min: Double): Double = if (step > 0) ceil(min / step) * step else min

    fun calculateStep(max: Double, min: Double, fromPixel: Float, toPixel: Float, minPixelGap: Float): Double =
        calcStep(max, min, fromPixel, toPixel, minPixelGap)

    fun alignToStep(step: Double, min: Double): Double = calcStart(step, min)
}
