package com.lorrerel.view.customViews;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = "\0R\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0010\u0007\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\u00002\u00020\u0001B\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u001c\u0010\r\u001a\u00020\u000e2\b\u0010\u000f\u001a\u0004\u0018\u00010\u00032\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0016J\u001c\u0010\u0012\u001a\u00020\u00132\n\u0010\u0014\u001a\u00060\u0015R\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u0018H\u0016J\u0012\u0010\u0019\u001a\u00020\u00132\b\u0010\u0017\u001a\u0004\u0018\u00010\u001aH\u0016J(\u0010\u001b\u001a\u00020\u00052\u0006\u0010\u001c\u001a\u00020\u00052\f\u0010\u0014\u001a\b\u0018\u00010\u0015R\u00020\u00162\b\u0010\u0017\u001a\u0004\u0018\u00010\u0018H\u0016J(\u0010\u001d\u001a\u00020\u00052\u0006\u0010\u001e\u001a\u00020\u00052\f\u0010\u0014\u001a\b\u0018\u00010\u0015R\u00020\u00162\b\u0010\u0017\u001a\u0004\u0018\u00010\u0018H\u0016J\u000e\u0010\u001f\u001a\u00020\u00132\u0006\u0010 \u001a\u00020\u0005R\u000e\u0010\t\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082D\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u000bX\u0082D\u00a2\u0006\u0002\n\0\u00a8\u0006!", d2 = {"Lcom/lorrerel/view/customViews/CenterZoomLayoutManager;", "Landroidx/recyclerview/widget/LinearLayoutManager;", "context", "Landroid/content/Context;", "orientation", "", "reverseLayout", "", "(Landroid/content/Context;IZ)V", "mPendingTargetPos", "mShrinkAmount", "", "mShrinkDistance", "generateLayoutParams", "Landroidx/recyclerview/widget/RecyclerView$LayoutParams;", "c", "attrs", "Landroid/util/AttributeSet;", "onLayoutChildren", "", "recycler", "Landroidx/recyclerview/widget/RecyclerView$Recycler;", "Landroidx/recyclerview/widget/RecyclerView;", "state", "Landroidx/recyclerview/widget/RecyclerView$State;", "onRestoreInstanceState", "Landroid/os/Parcelable;", "scrollHorizontallyBy", "dx", "scrollVerticallyBy", "dy", "setTargetStartPos", "position", "app_ColmexRelease"})
public final class CenterZoomLayoutManager extends LinearLayoutManager {
    private final float mShrinkAmount = 0.1f;
    private final float mShrinkDistance = 0.9f;
    private int mPendingTargetPos = -1;

    public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(recycler, "recycler");
        Intrinsics.checkParameterIsNotNull(state, "state");
        if (this.mPendingTargetPos != -1 && state.getItemCount() > 0) {
            scrollToPosition(this.mPendingTargetPos);
            this.mPendingTargetPos = -1;
        }
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        RecyclerView.LayoutParams original = super.generateLayoutParams(c, attrs);
        original.width = (int) (((double) getWidth()) * 0.9d);
        Intrinsics.checkExpressionValueIsNotNull(original, "lp");
        return original;
    }

    public final void setTargetStartPos(int position) {
        this.mPendingTargetPos = position;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        this.mPendingTargetPos = -1;
        super.onRestoreInstanceState(state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == 1) {
            int orientationHelper = super.scrollVerticallyBy(dy, recycler, state);
            float midpoint = ((float) getHeight()) / 2.0f;
            float d1 = this.mShrinkDistance * midpoint;
            float highestValue = 1.0f - this.mShrinkAmount;
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View it = getChildAt(i);
                if (it == null) {
                    return 0;
                }
                Intrinsics.checkExpressionValueIsNotNull(it, "getChildAt(i) ?: return 0");
                float valueDiff = Math.abs(midpoint - (getDecoratedBottom(it) + getDecoratedTop(it)) / 2.0f);
                // scale falls linearly from 1 at the centre to highestValue at distance d1
                float v = (highestValue - 1.0f) * (Math.min(d1, valueDiff) - 0.0f) / (d1 - 0.0f) + 1.0f;
                it.setScaleX(v);
                it.setScaleY(v);
            }
            return orientationHelper;
        }
        return 0;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == 0) {
            int orientation = super.scrollHorizontallyBy(dx, recycler, state);
            float midpoint = ((float) getWidth()) / 2.0f;
            float d1 = this.mShrinkDistance * midpoint;
            float highestValue = 1.0f - this.mShrinkAmount;
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View it = getChildAt(i);
                if (it == null) {
                    return 0;
                }
                Intrinsics.checkExpressionValueIsNotNull(it, "getChildAt(i) ?: return 0");
                float valueDiff = Math.abs(midpoint - (getDecoratedRight(it) + getDecoratedLeft(it)) / 2.0f);
                // scale falls linearly from 1 at the centre to highestValue at distance d1
                float v = (highestValue - 1.0f) * (Math.min(d1, valueDiff) - 0.0f) / (d1 - 0.0f) + 1.0f;
                it.setScaleX(v);
                it.setScaleY(v);
            }
            return orientation;
        }
        return 0;
    }
}
