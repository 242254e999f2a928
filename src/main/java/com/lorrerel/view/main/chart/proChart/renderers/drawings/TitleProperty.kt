package com.lorrerel.view.main.chart.proChart.renderers.drawings

/** A heading row shown like the name row. */
class TitleProperty(title: String) : NameProperty(title)
