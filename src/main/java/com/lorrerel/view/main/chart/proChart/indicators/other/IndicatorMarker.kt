package com.lorrerel.view.main.chart.proChart.indicators.other

import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen
import java.io.Serializable
import java.math.BigDecimal

/** A horizontal level of an indicator, optionally named and labelled on the price scale. */
class IndicatorMarker(val indicator: BaseIndicator, val name: String, val pen: IndicatorPen) : Serializable {
    var value: BigDecimal = BigDecimal.ZERO
    var isVisible: Boolean = true
    var isShowLineNames: Boolean = true
    var isShowLineMarker: Boolean = true
}
