package com.lorrerel.view.main.chart.proChart.indicators

import com.lorrerel.utils.enums.IndicatorParam
import java.io.Serializable

/**
 * A numeric indicator setting with its allowed bounds, shown as one row of the settings editor.
 * step is the editor's increment; without one the editor steps by 1.
 */
class NumberMinMax(
    var value: Number,
    val min: Number,
    val max: Number,
    val mTitle: IndicatorParam,
    val step: Number? = null
) : Serializable
