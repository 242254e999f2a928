package com.lorrerel.utils.paths

import android.graphics.Paint
import android.graphics.Rect
import android.util.SizeF

/** Paints and measures kept between draws of a text on a rounded plate. */
class StringInPlateData {
    val textPaint = Paint()
    val backgroundPaint = Paint()
    val textRect = Rect()
    val textSize = SizeF(0f, 0f)
}
