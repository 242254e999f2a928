/*
 * Puts the acceptSwipe flag in front of three of BottomSheetBehavior's handlers: touch
 * interception, touch events and the start of nested scrolls. While the flag is false, each
 * reports false, so neither a drag on the sheet nor a scroll of its content moves it.
 */
package com.lorrerel.view.customViews.behaviors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet behaviour whose dragging by the user can be turned off; the state can still be set from code.
 */
public class CustomBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    private boolean acceptSwipe = true;

    public CustomBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getAcceptSwipe() {
        return acceptSwipe;
    }

    public void setAcceptSwipe(boolean acceptSwipe) {
        this.acceptSwipe = acceptSwipe;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // The && short-circuits, so with the flag off the base class is not called at all for the
        // event.
        return acceptSwipe && super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return acceptSwipe && super.onTouchEvent(parent, child, event);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild,
                                       View target, int axes, int type) {
        // Refusing the nested scroll at its start keeps a scrolling child inside the sheet from
        // dragging the sheet.
        return acceptSwipe && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }
}
