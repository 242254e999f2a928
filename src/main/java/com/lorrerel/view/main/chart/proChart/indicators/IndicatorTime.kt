package com.lorrerel.view.main.chart.proChart.indicators

import com.lorrerel.utils.enums.IndicatorParam
import java.io.Serializable
import java.util.Date

/** A time-of-day setting of an indicator. */
class IndicatorTime(var date: Date, val mTitle: IndicatorParam) : Serializable
