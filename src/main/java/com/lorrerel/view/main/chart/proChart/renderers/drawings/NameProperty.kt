package com.lorrerel.view.main.chart.proChart.renderers.drawings

/** The heading row of a drawing's settings: the drawing's name. */
open class NameProperty(val name: String)
