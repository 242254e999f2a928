package com.lorrerel.view.main.optionMaster.optionChart.chart

import com.lorrerel.view.main.greeks.DataPoint

/** One line of the option chart: its points in increasing x (underlier price). */
class OptionDataSeries(val items: List<DataPoint>)
