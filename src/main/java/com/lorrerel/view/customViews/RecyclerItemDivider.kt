/*
 * Draws a drawable as a horizontal divider under each visible child of a RecyclerView, inset on
 * both sides by a fixed margin. onDrawOver paints it after the children, so it lies on top of
 * them.
 */
package com.lorrerel.view.customViews

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.DefaultConstructorMarker

class RecyclerItemDivider (private val mDivider: Drawable?, private val mDividerMargin: Int): RecyclerView.ItemDecoration() {

    /** No margin. */
    constructor(mDivider: Drawable?) : this(mDivider, 0)

    /** The Java callers' default-argument form: bit 2 of [mask] leaves the margin at 0. */
    constructor(mDivider: Drawable?, mDividerMargin: Int, mask: Int, marker: DefaultConstructorMarker?) :
            this(mDivider, if (mask and 2 != 0) 0 else mDividerMargin)

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Example: paddingLeft 16, margin 8 and width 400 give a span of 24..392. The right edge
        // ignores paddingRight.
        val left = parent.paddingLeft + mDividerMargin
        val right = parent.width - mDividerMargin
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            // The height is the drawable's intrinsic height; a null drawable gives zero height and
            // nothing is drawn.
            val bottom = top + (mDivider?.intrinsicHeight ?: 0)
            mDivider?.setBounds(left, top, right, bottom)
            mDivider?.draw(canvas)
        }
    }
}
