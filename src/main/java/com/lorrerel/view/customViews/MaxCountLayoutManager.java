package com.lorrerel.view.customViews;

import android.content.Context;
import android.view.View;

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

    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int count = Math.min(maxCount, state.getItemCount());
        int height = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            height += getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;
            recycler.recycleView(child);
        }
        int width = View.MeasureSpec.getSize(widthSpec);
        if (View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, View.MeasureSpec.getSize(heightSpec));
        }
        setMeasuredDimension(width, height);
    }
}
