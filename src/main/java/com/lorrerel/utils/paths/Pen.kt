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

    /**
     * The Java form of the callers' default arguments: a set bit of [mask] (1 colour, 2 width, 4 dash
     * style, 8 smoothing, 16 text size, 32 style, 64 typeface) leaves that argument out.
     */
    constructor(color: Int, width: Float, dashStyle: DashStyle?, antiAlias: Boolean, textSize: Float?,
                style: Paint.Style?, typeface: Typeface?, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) 0 else color, if (mask and 2 != 0) 0f else width, if (mask and 4 != 0) null else dashStyle,
        if (mask and 8 != 0) false else antiAlias, if (mask and 16 != 0) null else textSize,
        if (mask and 32 != 0) null else style, if (mask and 64 != 0) null else typeface)

    /** Whether the pen is in use; the option chart's renderer turns its pens on. */
    var isEnabled: Boolean = true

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
