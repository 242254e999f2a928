package com.lorrerel.view.main.chart.proChart

import com.lorrerel.view.main.chart.ChartWindowProperty

/** A saved chart layout under a name: its windows with their indicators and drawings. */
class ChartTemplate(val name: String, val windows: List<ChartWindowProperty>)
