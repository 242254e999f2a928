/*
 * Draws one square block of the drawing menu, sized, coloured and rounded from helpers built on
 * the chart, then layers an optional icon, pen preview line and colour dot over it. It stores the
 * rectangle it drew in rect, which ToolMenu reads to hit-test taps and to place the sub menu.
 * ToolMenu also flips isOpened on taps, and isActive reports it.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawingmenu

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.lorrerel.utils.paths.Pen
import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.proChart.ProChart

/**
 * A square button of the drawing menu. It shows an icon, a line drawn with a preview pen or a
 * colour swatch; a selected button (selectedTest) is highlighted. A tap runs clickListener, or
 * opens the sub menu when it has one.
 */
class ToolMenuButton(
    private val menu: ToolMenu,
    private val icon: (() -> Drawable?)? = null,
    private val clickListener: (() -> Boolean)? = null,
    private val previewPen: (() -> Pen)? = null,
    private val previewColor: (() -> Int)? = null,
    private val selectedTest: (() -> Boolean)? = null,
    private val visibility: (() -> Boolean)? = null
) : IMenuBlock {
    var name: String = ""
    var subMenu: ToolMenu? = null
    var isOpened: Boolean = false

    override var rect: RectF? = null
        private set

    override val isActive: Boolean get() = isOpened
    /**
     * Without a visibility lambda the button always shows.
     */
    override val visibleCondition: () -> Boolean = { visibility?.invoke() ?: true }
    override val tapAction: (() -> Boolean)? get() = clickListener

    private val chart: ProChart? get() = menu.chartReference?.get()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas, chartWindow: ChartWindow?, startPoint: PointF, isStart: Boolean, isEnd: Boolean, horizontal: Boolean): RectF {
        // Once the weakly held chart is gone, nothing is drawn, rect keeps its last value and an
        // empty rectangle at startPoint is returned, so the next block starts at the same point.
        val base = chart ?: return RectF(startPoint.x, startPoint.y, startPoint.x, startPoint.y)
        val size = ChartMenuButtonSize(base).computeButtonSize()
        val radius = MenuCornerRadius(base).computeCornerRadius()
        val content = MenuContentColor(base).computeContentColor()
        val bounds = RectF(startPoint.x, startPoint.y, startPoint.x + size, startPoint.y + size)
        paint.style = Paint.Style.FILL
        paint.color = MenuBackgroundColor(base).computeBackgroundColor()
        // Only the first and last blocks round their corners; a lone block is both and is rounded
        // too.
        canvas.drawRoundRect(bounds, if (isStart || isEnd) radius else 0f, if (isStart || isEnd) radius else 0f, paint)
        if (isOpened || selectedTest?.invoke() == true) {
            // A pressed or selected button gets a light wash of the content colour.
            paint.color = (content and 0x00FFFFFF) or 0x40000000
            canvas.drawRect(bounds, paint)
        }
        // A quarter of the size on each side: a 48 px button has a 12 px inset, a 24 px icon and a
        // 12 px swatch radius.
        val inset = size / 4
        icon?.invoke()?.let {
            it.setBounds((bounds.left + inset).toInt(), (bounds.top + inset).toInt(), (bounds.right - inset).toInt(), (bounds.bottom - inset).toInt())
            it.setTint(content)
            it.draw(canvas)
        }
        previewPen?.invoke()?.let {
            canvas.drawLine(bounds.left + inset, bounds.centerY(), bounds.right - inset, bounds.centerY(), it.paint)
        }
        previewColor?.invoke()?.let {
            paint.color = it
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), inset, paint)
        }
        // Set only after a full draw.
        rect = bounds
        return bounds
    }
}
