package com.lorrerel.view.main.chart.proChart.renderers

/**
 * How far right of "one bar before the window's right edge" the last bar on screen starts, in
 * pixels; between 0 and one bar, as the chart is scrolled by fractions of a bar.
 */
class ChartOffset(val x: Float)
