package com.lorrerel.utils.paths

import android.graphics.Paint
import android.graphics.Typeface
import com.lorrerel.utils.enums.DashStyle

/**
 * How the chart draws a line, a shape or a text: colour, stroke width, dash pattern, smoothing and
 * paint style. [paint] draws lines and shapes, [font] draws text; both follow every change.
 */
class Pen @JvmOverloads constructor(
    color: Int = 0,
    width: Float = 0f,
    dashStyle: DashStyle? = null,
    antiAlias: Boolean = false,
    textSize: Float? = null,
    style: Paint.Style? = null,
    typeface: Typeface? = null
) {
    val paint = Paint()
    val font = Paint(Paint.ANTI_ALIAS_FLAG)

    var color: Int = color
        set(value) { field = value; update() }
    var width: Float = width
        set(value) { field = value; update() }
    var dashStyle: DashStyle? = dashStyle
        set(value) { field = value; update() }
    var style: Paint.Style? = style
        set(value) { field = value; update() }
    var textSize: Float = textSize ?: font.textSize
        set(value) { field = value; update() }

    /** The colour a price label of this pen's line is drawn in. */
    val labelPaint: Int get() = color

    init {
        paint.isAntiAlias = antiAlias
        if (typeface != null) font.typeface = typeface
        update()
    }

    private fun update() {
        paint.color = color
        paint.strokeWidth = width
        paint.style = style ?: Paint.Style.STROKE
        paint.pathEffect = dashStyle?.getPattern(if (width > 0) width else 1f)
        font.color = color
        font.textSize = textSize
    }
}
