package com.lorrerel.view.main.chart.proChart.renderers.drawingmenu

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import com.lorrerel.view.main.chart.ChartWindow

/** One block of the drawing menu: a button or the drag handle. */
interface IMenuBlock {
    /** Where the block was drawn last, or null before its first draw. */
    val rect: RectF?

    /** Whether the block is pressed: a button whose sub menu is open. */
    val isActive: Boolean

    /** Whether the block shows for the selected drawing. */
    val visibleCondition: () -> Boolean

    /** What a tap on the block does; true when it handled the tap. */
    val tapAction: (() -> Boolean)?

    /**
     * Draws the block from startPoint along the menu (left to right when horizontal, else top to
     * bottom) and returns its rectangle. The first and last blocks round the menu's corners.
     */
    fun draw(canvas: Canvas, chartWindow: ChartWindow?, startPoint: PointF, isStart: Boolean, isEnd: Boolean, horizontal: Boolean): RectF
}
