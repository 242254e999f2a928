package com.lorrerel.view.main.chart.proChart.indicators

import com.lorrerel.utils.enums.IndicatorParam
import java.io.Serializable
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * A numeric indicator setting with its allowed bounds, shown as one row of the settings editor.
 * step is the editor's increment; without one the editor steps by 1.
 */
class NumberMinMax(
    var value: Number,
    val min: Number,
    val max: Number,
    val mTitle: IndicatorParam,
    val step: Number?
) : Serializable {
    constructor(value: Number, min: Number, max: Number, mTitle: IndicatorParam) : this(value, min, max, mTitle, null)

    // Default-argument bridge for Java callers: bit 4 of mask leaves step unset.
    constructor(value: Number, min: Number, max: Number, mTitle: IndicatorParam, step: Number?, mask: Int,
                marker: DefaultConstructorMarker?) : this(value, min, max, mTitle, if (mask and 16 != 0) null else step)
}
