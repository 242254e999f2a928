package com.lorrerel.view.main.chart.proChart.renderers.drawingmenu

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.proChart.ProChart
import java.lang.ref.WeakReference

/**
 * The menu of the selected drawing: a row of blocks (a column in landscape) starting at
 * toolStartPoint, which the drag handle moves. A button with a sub menu opens it beside itself.
 */
class ToolMenu(chart: ProChart) {
    val chartReference: WeakReference<ProChart>? = WeakReference(chart)
    val toolBlocks: MutableList<IMenuBlock> = ArrayList()

    /** Where the menu was drawn last. */
    val menuRect = RectF()

    /** Where the menu may be moved to: the window it was drawn in. */
    val availableRect = RectF()

    private var startPoint: PointF? = null
    private val margin = chart.context.resources.displayMetrics.density * 8

    /** The menu's top left corner; before it is set, the window's top left corner inset by a margin. */
    val toolStartPoint: PointF
        get() = PointF(startPoint?.x ?: availableRect.left + margin, startPoint?.y ?: availableRect.top + margin)

    fun setToolStartPoint(point: PointF) {
        startPoint = PointF(point.x, point.y)
    }

    /** Draws the visible blocks in a row (a column when landscape), then the open sub menu. */
    fun draw(canvas: Canvas, window: ChartWindow?, isLandscape: Boolean) {
        window?.let { availableRect.set(it.rectangle) }
        drawAt(canvas, window, toolStartPoint, !isLandscape)
    }

    private fun drawAt(canvas: Canvas, window: ChartWindow?, start: PointF, horizontal: Boolean) {
        val blocks = toolBlocks.filter { it.visibleCondition() }
        menuRect.set(start.x, start.y, start.x, start.y)
        val point = PointF(start.x, start.y)
        blocks.forEachIndexed { index, block ->
            val rect = block.draw(canvas, window, point, index == 0, index == blocks.size - 1, horizontal)
            menuRect.union(rect)
            if (horizontal) point.x = rect.right else point.y = rect.bottom
        }
        blocks.forEach { block ->
            val subMenu = (block as? ToolMenuButton)?.subMenu
            val rect = block.rect
            if (block.isActive && subMenu != null && rect != null) {
                // The sub menu opens across the menu: below a row, right of a column.
                subMenu.drawAt(canvas, window, if (horizontal) PointF(rect.left, rect.bottom) else PointF(rect.right, rect.top), !horizontal)
            }
        }
    }

    /** A tap on a visible block: an open sub menu takes it first; a choice there closes it. */
    fun processTap(event: MotionEvent): Boolean {
        val blocks = toolBlocks.filter { it.visibleCondition() }
        for (block in blocks) {
            val subMenu = (block as? ToolMenuButton)?.subMenu ?: continue
            if (block.isActive && subMenu.processTap(event)) {
                block.isOpened = false
                return true
            }
        }
        val hit = blocks.firstOrNull { it.rect?.contains(event.x, event.y) == true } ?: return false
        blocks.forEach { if (it !== hit && it is ToolMenuButton) it.isOpened = false }
        if (hit is ToolMenuButton && hit.subMenu != null) {
            hit.isOpened = !hit.isOpened
            return true
        }
        return hit.tapAction?.invoke() ?: false
    }
}
