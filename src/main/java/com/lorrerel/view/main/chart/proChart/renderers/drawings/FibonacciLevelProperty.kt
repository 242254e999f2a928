package com.lorrerel.view.main.chart.proChart.renderers.drawings

import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci.FibonacciLevelOptions

/** One level of a Fibonacci drawing in its settings, numbered from 1. */
class FibonacciLevelProperty(val number: Int, val level: FibonacciLevelOptions)
