/*
 * Builds a centred column of an indeterminate spinner above a text label inside a frame, then
 * switches the spinner and the whole frame on and off. The constructor assembles the views and
 * ends with setLoading(false), so the spinner starts gone. Callers fill the text through
 * getEmptyLabel and move between the loading, message and hidden states with setLoading and
 * setHidden.
 */
package com.lorrerel.view.main.chart.proChart.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * What a chart shows instead of its content: a spinner while data loads, or a text such as "no
 * data". Hidden while the chart has content.
 */
public final class EmptyContentView extends FrameLayout {
    private final TextView emptyLabel;
    private final ProgressBar activityIndicator;
    private boolean loading;

    public EmptyContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        activityIndicator = new ProgressBar(context);
        activityIndicator.setIndeterminate(true);
        emptyLabel = new TextView(context);
        emptyLabel.setGravity(Gravity.CENTER);
        column.addView(activityIndicator);
        column.addView(emptyLabel);
        // The column wraps its content and is centred in the frame, so the spinner and label sit
        // in the middle whatever size the frame gets.
        addView(column, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setLoading(false);
    }

    // Default-argument bridge: bit 1 of mask drops attrs, bit 2 the style.
    public EmptyContentView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Example: a mask of 6 sets both bits and calls the main constructor with null attrs and
        // style 0, while a mask of 2 drops only attrs and keeps defStyleAttr.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final TextView getEmptyLabel() {
        return emptyLabel;
    }

    public final ProgressBar getActivityIndicator() {
        return activityIndicator;
    }

    /** While loading the spinner shows. */
    public final void setLoading(boolean loading) {
        this.loading = loading;
        // GONE rather than INVISIBLE, so when not loading the spinner takes no space and the label
        // moves into the centre of the column.
        activityIndicator.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public final boolean isHidden() {
        // INVISIBLE also counts as hidden, so isHidden and isVisible always return opposite
        // values.
        return getVisibility() != View.VISIBLE;
    }

    public final void setHidden(boolean hidden) {
        setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    public final boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }
}
