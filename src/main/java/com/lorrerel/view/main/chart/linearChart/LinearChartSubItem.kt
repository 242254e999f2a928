package com.lorrerel.view.main.chart.linearChart

/** One part of a linear chart point, drawn as its own bar in the point's slot. */
class LinearChartSubItem(val value: Double, val color: Int)
