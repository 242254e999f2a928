package com.lorrerel.view.main.chart.proChart.indicators

import android.graphics.Paint
import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.IndicatorParam
import com.lorrerel.utils.enums.LineWidth
import com.lorrerel.utils.paths.Pen
import java.io.Serializable

/**
 * Colour, width and dash style of one indicator line; mIndex numbers lines of the same title in
 * the editor.
 */
class IndicatorPen(
    val mTitle: IndicatorParam,
    val mIndex: Int? = null,
    mColor: Int,
    mWidth: LineWidth,
    mDrawStyle: DashStyle
) : Serializable {
    var color: Int = mColor
    var lineWidth: LineWidth = mWidth
    var dashStyle: DashStyle = mDrawStyle

    /** A paint for the current colour, width and style, built anew so edits show at once. */
    val paint: Paint
        get() = Pen(color, lineWidth.dpWidth, dashStyle, false).paint
}
