package com.lorrerel.utils.extensions

import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import com.lorrerel.utils.paths.Pen

/** Text styles of the chart's plates. */
object FontUtils {
    /** A plate's text pen in [typeface]: dark, 12 sp. */
    @JvmStatic
    fun createTextStyle(typeface: Typeface): Pen =
        Pen(0xFF212121.toInt(), 0f, null, true, 12 * Resources.getSystem().displayMetrics.scaledDensity, Paint.Style.FILL, typeface)
}
