/*
 * Forwards each call unchanged to the static helpers in CanvasDrawHelpersKt, adding receiver
 * syntax and default arguments for Kotlin callers.
 */
package com.lorrerel.utils.paths

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF

/** Kotlin forms of the canvas helpers of [CanvasDrawHelpersKt]. */
fun Canvas.drawPathLine(path: Path, paint: Paint, startX: Float, startY: Float, stopX: Float, stopY: Float) =
    CanvasDrawHelpersKt.drawPathLine(this, path, paint, startX, startY, stopX, stopY)

/**
 * A call that leaves out textColor must pass textSize and the arguments after it by name.
 */
fun Canvas.drawStringInPlate(
    data: StringInPlateData, text: String, point: PointF, textColor: Int = -1, textSize: Float,
    backgroundColor: Int = -1, inCenterOfPoint: Boolean = false
) = CanvasDrawHelpersKt.drawStringInPlate(this, data, text, point, textColor, textSize, backgroundColor, inCenterOfPoint)

/**
 * paint has no default, so once any radius is left out it must be passed by name.
 */
fun Canvas.drawCornerRect(
    path: Path, rect: RectF, topLeftRadius: Float = 0f, bottomLeftRadius: Float = 0f, topRightRadius: Float = 0f,
    bottomRightRadius: Float = 0f, paint: Paint
) = CanvasDrawHelpersKt.drawCornerRect(this, path, rect, topLeftRadius, bottomLeftRadius, topRightRadius, bottomRightRadius, paint)

fun Path.addPointsArea(points: Array<PointF>): Path = CanvasDrawHelpersKt.addPointsArea(this, points)
