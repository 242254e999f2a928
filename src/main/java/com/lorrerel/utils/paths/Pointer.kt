package com.lorrerel.utils.paths

import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF

/** The price plate a cursor draws on the price scale: its outline, paints and bounds, reused per draw. */
class Pointer @JvmOverloads constructor(
    val path: Path = Path(),
    val fillPaint: Paint = Paint(),
    val textPaint: Paint = Paint(),
    val textRect: Rect = Rect(),
    val bounds: RectF = RectF()
)
