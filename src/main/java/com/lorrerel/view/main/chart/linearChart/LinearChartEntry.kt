package com.lorrerel.view.main.chart.linearChart

/** A slot of the linear chart: the point in it, if any, and whether the user selected it. */
class LinearChartEntry(val item: LinearChartItem?, val isSelected: Boolean)
