package com.lorrerel.view.main.chart.linearChart

/** A point of a linear chart: its time (x), value (y) and the parts it is made of. */
class LinearChartItem(val time: Double, val value: Double, val subItems: ArrayList<LinearChartSubItem>)
