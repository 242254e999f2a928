package com.lorrerel.view.main.chart.proChart.indicators

import java.io.Serializable

/** Two data sets drawn as lines with the area between them filled. */
class IndicatorInterLine(
    val type: EInterLineType,
    val dataSourceUpperIndex: Int,
    val dataSourceLowerIndex: Int,
    var upperPen: IndicatorPen,
    var lowerPen: IndicatorPen,
    var background1: IndicatorBackground,
    var background2: IndicatorBackground,
    var timeShift: NumberMinMax
) : Serializable
