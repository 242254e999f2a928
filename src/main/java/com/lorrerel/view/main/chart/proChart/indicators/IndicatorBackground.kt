package com.lorrerel.view.main.chart.proChart.indicators

import com.lorrerel.utils.enums.IndicatorParam
import java.io.Serializable

/** Fill colour of a band or cloud; mIndex numbers fills of the same title in the editor. */
class IndicatorBackground(val mTitle: IndicatorParam, val mIndex: Int?, mColor: Int) : Serializable {
    var color: Int = mColor
}
