package com.lorrerel.view.main.chart.proChart.indicators

import java.io.Serializable

/**
 * One drawn line of an indicator: the data set it shows, an optional side data set that splits
 * it, its pen and time shift. A histogram line is drawn as columns from zeroLine.
 */
class IndicatorLine(
    val dataSourceIndex: Int,
    val sideSourceIndex: Int?,
    var pen: IndicatorPen,
    var timeShift: NumberMinMax,
    val isHistogram: Boolean = false,
    val zeroLine: Double = 0.0
) : Serializable
