package com.lorrerel.view.main.chart.optionChart

import com.lorrerel.view.main.greeks.DataPoint

/** A point of an option chart line on screen, with its index in the line. */
class OptionChartEntry(point: DataPoint?, val index: Int) : OptionChartPoint(point)
