package com.lorrerel.core.models.data

import com.lorrerel.view.main.chart.proChart.indicators.EIndicator

/** A press in the indicators list: [clickType] 0 row, 1 edit, 2 delete, 3 add; [position] in its group. */
class IndicatorClickData(val clickType: Int, val indicator: EIndicator, val position: Int? = null)
