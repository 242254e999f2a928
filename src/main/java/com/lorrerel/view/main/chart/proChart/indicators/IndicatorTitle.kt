package com.lorrerel.view.main.chart.proChart.indicators

import java.io.Serializable

/** Header row of an indicator's settings: the string resource of its description. */
class IndicatorTitle(val nameResID: Int) : Serializable
