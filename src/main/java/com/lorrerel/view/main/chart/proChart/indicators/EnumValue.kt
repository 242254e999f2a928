package com.lorrerel.view.main.chart.proChart.indicators

import com.lorrerel.utils.enums.IndicatorParam
import java.io.Serializable

/**
 * A choice setting of an indicator: value is the selected key and mArrayOfString the titles the
 * editor lists.
 */
class EnumValue(key: Int, val mTitle: IndicatorParam, val mArrayOfString: List<String>) : Serializable {
    var value: Int = key
}
