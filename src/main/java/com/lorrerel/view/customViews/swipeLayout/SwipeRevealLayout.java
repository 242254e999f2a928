/*
 * Places the first child against the right edge and lays the last child over it from the left
 * padding, shifted left by the first child's width when open. ViewDragHelper moves the last child
 * within that range during a drag and settles it open or closed on release. open and close move it
 * in code, either animated or at once. The opened flag is set by moveTo and when a drag settles,
 * drives onLayout, and reaches the StateListener only when it changes.
 */
package com.lorrerel.view.customViews.swipeLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row whose front (last) child slides left to reveal the buttons of the child behind it (first child),
 * which stays aligned to the right edge.
 */
public class SwipeRevealLayout extends ViewGroup {

    /** Told when the layout has settled open or closed. */
    interface StateListener {
        void onStateChanged(SwipeRevealLayout layout, boolean opened);
    }

    private final ViewDragHelper dragHelper;
    /**
     * When set, drags are neither intercepted nor captured and touches go to the plain ViewGroup
     * handling. open and close still work.
     */
    private boolean lockDrag;
    private boolean opened;
    private StateListener stateListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    void setStateListener(StateListener listener) {
        this.stateListener = listener;
    }

    public void setLockDrag(boolean lock) {
        this.lockDrag = lock;
    }

    public boolean isDragLocked() {
        return lockDrag;
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * The sliding row is the last child, or null for an empty layout.
     */
    private View mainView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    /**
     * Width revealed when open: the first child's measured width, or 0 with fewer than two
     * children, so a lone child never slides.
     */
    private int revealWidth() {
        return getChildCount() > 1 ? getChildAt(0).getMeasuredWidth() : 0;
    }

    public void open(boolean animation) {
        moveTo(true, animation);
    }

    public void close(boolean animation) {
        moveTo(false, animation);
    }

    private void moveTo(boolean open, boolean animation) {
        View main = mainView();
        if (main == null) {
            return;
        }
        // Target left edge of the row. With left padding 0 and a 120px first child, open gives
        // -120 and close gives 0.
        int left = getPaddingLeft() - (open ? revealWidth() : 0);
        // The state is the target one at once, so a row being animated closed already counts as closed.
        setOpened(open);
        // smoothSlideViewTo returns false when the row is already at the target, and then the row
        // is placed directly. computeScroll carries an animated slide forward frame by frame.
        if (animation && dragHelper.smoothSlideViewTo(main, left, main.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // Stops any settle in flight so it cannot move the row again after the jump.
            dragHelper.abort();
            main.offsetLeftAndRight(left - main.getLeft());
        }
    }

    private void setOpened(boolean open) {
        boolean changed = opened != open;
        opened = open;
        if (changed && stateListener != null) {
            stateListener.onStateChanged(this, open);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        // the row (the last child) is as tall as the tallest child, so that it covers the swipe buttons
        View row = getChildAt(getChildCount() - 1);
        // Only a row shorter than the tallest child is measured again, with its own width and the
        // tallest height, both exact.
        if (row != null && row.getMeasuredHeight() < height) {
            row.measure(MeasureSpec.makeMeasureSpec(row.getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isMain = i == getChildCount() - 1;
            // Reads the opened flag, so a layout pass during a slide puts the row straight at its
            // target. Every other child is right-aligned inside the padding.
            int left = isMain ? getPaddingLeft() - (opened ? revealWidth() : 0) : right - child.getMeasuredWidth();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !lockDrag && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances a slide started by smoothSlideViewTo or settleCapturedViewAt, and asks for the
        // next frame until the slide ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private final class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return !lockDrag && child == mainView();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the row between fully open and closed. With padding 0 and a reveal of 120, a
            // drag to -200 stops at -120 and a drag to 30 stops at 0.
            return Math.max(getPaddingLeft() - revealWidth(), Math.min(left, getPaddingLeft()));
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return revealWidth();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int shift = getPaddingLeft() - releasedChild.getLeft();
            // Any leftward fling opens and any rightward one closes. With no velocity the row
            // opens past half the reveal width: with 120, a shift of 70 opens and a shift of 50
            // closes.
            boolean open = xvel < 0 || (xvel == 0 && shift > revealWidth() / 2);
            dragHelper.settleCapturedViewAt(getPaddingLeft() - (open ? revealWidth() : 0), releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            View main = mainView();
            if (state == ViewDragHelper.STATE_IDLE && main != null) {
                // After a drag or settle ends, the row's resting place sets the state, and any
                // position left of the padding counts as open.
                setOpened(main.getLeft() < getPaddingLeft());
            }
        }
    }
}
