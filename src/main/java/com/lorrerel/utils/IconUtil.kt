/*
 * Draws a square bitmap icon for an external-link menu entry: a rounded outline with one or two
 * uppercase initials from the title centred inside. Sizes, stroke width, corner radius and colour
 * come from resources and the current theme. One Paint draws both parts: it first strokes the
 * border, then switches to fill for the text.
 */
package com.lorrerel.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.lorrerel.colmex.R
import com.lorrerel.utils.extensions.TextMeasure
import com.lorrerel.utils.extensions.ThemeUtils
import java.util.Locale

class IconUtil {

    companion object {

        fun createExternalLinkIcon(context: Context, title: String): Bitmap {
            val textSize = context.resources.getDimension(R.dimen.menu_icon_external_link_text_size)
            val size = context.resources.getDimensionPixelSize(R.dimen.menu_icon_size)
            val width = context.resources.getDimension(R.dimen.menu_icon_line_width)
            val textColor = ThemeUtils.getAttrColor(context, R.attr.color_menu_icon)
            val round = context.resources.getDimension(R.dimen.menu_icon_external_link_round)
            val words = title.split(" ")
            // "Open Web Page" gives "OW" from the first two words; a single word such as "news"
            // gives its first two letters, "NE".
            val text = if (words.size > 1) {
                words[0].take(1) + words[1].take(1)
            } else {
                title.take(2)
            }.uppercase(Locale.getDefault())
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                this.textSize = textSize
                color = textColor
                strokeWidth = width
                textAlign = Paint.Align.CENTER
                style = Paint.Style.STROKE
            }
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The rectangle is inset by the stroke width on every side, so the stroke, centred on
            // the edge, stays inside the bitmap.
            canvas.drawRoundRect(
                RectF().apply { set(width, width, size.toFloat() - width, size.toFloat() - width) },
                round, round, paint
            )
            paint.style = Paint.Style.FILL
            // The y value is the text baseline, so adding half the measured text height centres
            // the glyphs vertically. With size 48 and height 20, the baseline is 34.
            canvas.drawText(text, size.toFloat() / 2, size.toFloat() / 2 + TextMeasure.getTextHeight(paint) / 2, paint)
            return bitmap
        }
    }

}
