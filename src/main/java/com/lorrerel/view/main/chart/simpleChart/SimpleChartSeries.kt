package com.lorrerel.view.main.chart.simpleChart

import android.graphics.PointF

/** The line of a [SimpleChart]: one screen point per close, oldest first. */
class SimpleChartSeries(val points: List<PointF>)
