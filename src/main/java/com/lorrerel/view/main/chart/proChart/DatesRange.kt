package com.lorrerel.view.main.chart.proChart

/** The span of history a chart requests: from [fromDate] to [toDate] (milliseconds). */
class DatesRange(val fromDate: Long, val toDate: Long)
