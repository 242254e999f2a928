/*
 * Chained setters collect the target rectangle, placement, alignment, text and hiding options, and
 * show() hands them to a new TooltipView. That view wraps a rounded dark TextView in a
 * PopupWindow, measures it, and places it beside the target by position and align. It can close
 * itself on a tap or after a delay. Each show() builds a separate popup, and the returned
 * TooltipView is the handle for close().
 */
package com.lorrerel.view.customViews;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A short text shown in a bubble beside a view or a screen area, built by chained calls and shown by
 * show().
 */
public final class ViewTooltip {
    /**
     * Four seconds, used only when autoHide is on.
     */
    private static final long AUTO_HIDE_MILLIS = 4000L;

    public enum Position { LEFT, RIGHT, TOP, BOTTOM }

    public enum Align { START, CENTER, END }

    private final View root;
    private final Rect target;
    private Position position = Position.TOP;
    private Align align = Align.CENTER;
    private String text = "";
    private boolean hideOnClick;
    private boolean autoHide;

    private ViewTooltip(View root, Rect target) {
        this.root = root;
        this.target = target;
    }

    /** A tooltip for the anchor view, shown over the window of root. */
    public static ViewTooltip on(View root, View anchor) {
        Rect rect = new Rect();
        // The anchor's visible area is read at this moment; later moves of the anchor are not
        // followed.
        anchor.getGlobalVisibleRect(rect);
        return new ViewTooltip(root, rect);
    }

    /** A tooltip for an area given in screen coordinates, shown over the window of anchor. */
    public static ViewTooltip on(View anchor, Rect area) {
        // The area is copied, so later changes the caller makes to it do not move the tooltip.
        return new ViewTooltip(anchor, new Rect(area));
    }

    public ViewTooltip position(Position position) {
        this.position = position;
        return this;
    }

    public ViewTooltip align(Align align) {
        this.align = align;
        return this;
    }

    public ViewTooltip text(String text) {
        this.text = text != null ? text : "";
        return this;
    }

    public ViewTooltip hideOnClick(boolean hideOnClick) {
        this.hideOnClick = hideOnClick;
        return this;
    }

    public ViewTooltip autoHide(boolean autoHide) {
        this.autoHide = autoHide;
        return this;
    }

    public TooltipView show() {
        TooltipView view = new TooltipView(this);
        view.show();
        return view;
    }

    /** The bubble on screen. */
    public static final class TooltipView {
        private final ViewTooltip tooltip;
        private final PopupWindow popup;
        private final TextView textView;

        TooltipView(ViewTooltip tooltip) {
            this.tooltip = tooltip;
            this.textView = new TextView(tooltip.root.getContext());
            // Eight dp converted to pixels, used both as the padding and as the corner radius.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f,
                    tooltip.root.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextColor(Color.WHITE);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.DKGRAY);
            background.setCornerRadius(padding);
            textView.setBackground(background);
            textView.setText(tooltip.text);
            this.popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (tooltip.hideOnClick) {
                textView.setOnClickListener(v -> close());
            }
        }

        void show() {
            // UNSPECIFIED specs let the text take its natural size, so a long text makes a wide
            // bubble.
            textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int w = textView.getMeasuredWidth();
            int h = textView.getMeasuredHeight();
            Rect r = tooltip.target;
            int x;
            int y;
            // TOP is the default branch. For example, a target from x 100 to 300 with top 500 and
            // an 80 by 40 bubble, centred, gives x = 200 - 40 = 160 and y = 500 - 40 = 460.
            switch (tooltip.position) {
                case LEFT:
                    x = r.left - w;
                    y = alignY(r, h);
                    break;
                case RIGHT:
                    x = r.right;
                    y = alignY(r, h);
                    break;
                case BOTTOM:
                    x = alignX(r, w);
                    y = r.bottom;
                    break;
                default:
                    x = alignX(r, w);
                    y = r.top - h;
                    break;
            }
            // Negative coordinates are clamped to 0, so a bubble that would pass the left or top
            // edge is pinned there and may cover the target.
            popup.showAtLocation(tooltip.root, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
            if (tooltip.autoHide) {
                // close() checks isShowing, so a timer that fires after a tap has already closed
                // the bubble does nothing.
                textView.postDelayed(this::close, AUTO_HIDE_MILLIS);
            }
        }

        /**
         * Used for TOP and BOTTOM: START lines up the left edges, END the right edges, and CENTER
         * the middles.
         */
        private int alignX(Rect r, int w) {
            switch (tooltip.align) {
                case START:
                    return r.left;
                case END:
                    return r.right - w;
                default:
                    return r.centerX() - w / 2;
            }
        }

        /**
         * Used for LEFT and RIGHT: the same values line up the top edges, the bottom edges or the
         * centres.
         */
        private int alignY(Rect r, int h) {
            switch (tooltip.align) {
                case START:
                    return r.top;
                case END:
                    return r.bottom - h;
                default:
                    return r.centerY() - h / 2;
            }
        }

        public void close() {
            if (popup.isShowing()) {
                popup.dismiss();
            }
        }
    }
}
