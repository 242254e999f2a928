package com.lorrerel.view.main.chart.proChart.renderers.drawings

/** An on/off setting of a drawing: its title and how to read and change the value. */
class PropertyItem(val name: String, val getValue: () -> Boolean, val setValue: (Boolean) -> Unit)
