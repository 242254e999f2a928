package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci

import com.lorrerel.utils.paths.Pen

/** The pen a Fibonacci level's line is drawn with and the colour of its label. */
class FibLineStyle(val pen: Pen, val levelColor: Int)
