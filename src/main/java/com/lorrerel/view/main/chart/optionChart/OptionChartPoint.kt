package com.lorrerel.view.main.chart.optionChart

import com.lorrerel.view.main.greeks.DataPoint

/** A point of an option chart line. */
open class OptionChartPoint(val point: DataPoint?)
