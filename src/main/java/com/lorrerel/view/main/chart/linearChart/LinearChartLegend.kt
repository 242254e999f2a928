package com.lorrerel.view.main.chart.linearChart

/** A legend entry: a colour square and its label. */
class LinearChartLegend(val label: String, val color: Int)
