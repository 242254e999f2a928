/*
 * Draws a horizontal line under each visible grid cell on every draw pass, then lets GridView draw
 * the cells over it.
 */
package com.lorrerel.view.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class HorizontalSeparatorGridView extends GridView {
    public HorizontalSeparatorGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalSeparatorGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int firstChild = 0;
        int childCount = getChildCount();
        // Only the children currently attached are visited, so off-screen rows get their line once
        // they scroll in and are laid out.
        while (firstChild < childCount) {
            View child = getChildAt(firstChild);
            float lineBottom = (float) child.getBottom();
            float lineLeft = (float) child.getLeft();
            float lineRight = (float) child.getRight();
            Paint paint = new Paint();
            paint.setColor(-1250068);
            paint.setStrokeWidth(5.0f);
            // The line runs from the cell's left to its right at its bottom edge.
            canvas.drawLine(0.0f + lineLeft, lineBottom, lineRight - 0.0f, lineBottom, paint);
            firstChild++;
        }
        // Cells are drawn after the lines, so they can cover the upper half of each 5-pixel
        // stroke.
        super.dispatchDraw(canvas);
    }
}
