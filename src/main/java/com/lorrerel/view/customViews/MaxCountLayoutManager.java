package com.lorrerel.view.customViews;

import android.content.Context;
import android.graphics.Rect;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list manager that measures the list no taller than its first maxCount items, so a longer
 * list scrolls inside a dialog instead of stretching it.
 */
public class MaxCountLayoutManager extends LinearLayoutManager {
    private int maxCount = Integer.MAX_VALUE;

    public MaxCountLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * The list measures its laid out rows (RecyclerView's auto measure, which lays the adapter's
     * items out first, so a list of fixed size measures them too), no taller than maxCount of them.
     */
    @Override
    public void setMeasuredDimension(Rect childrenBounds, int widthSpec, int heightSpec) {
        if (getChildCount() > maxCount) {
            childrenBounds.bottom = childrenBounds.top + getDecoratedBottom(getChildAt(maxCount - 1)) - getDecoratedTop(getChildAt(0));
        }
        super.setMeasuredDimension(childrenBounds, widthSpec, heightSpec);
    }
}
