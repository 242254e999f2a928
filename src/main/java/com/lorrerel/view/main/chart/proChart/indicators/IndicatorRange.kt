package com.lorrerel.view.main.chart.proChart.indicators

import java.io.Serializable

/** A horizontal band between two fixed levels, such as 30 and 70 of RSI. */
class IndicatorRange(
    var upperValue: NumberMinMax,
    var lowerValue: NumberMinMax,
    var upperPen: IndicatorPen,
    var lowerPen: IndicatorPen,
    var background: IndicatorBackground
) : Serializable
