package com.lorrerel.view.main.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * One transparent drawing layer of a chart, stacked with the others in the chart view; what it
 * shows is drawn by the delegate, so each layer can be redrawn on its own.
 */
public class ViewLayer extends View {
    private final ViewLayerDelegate delegate;

    public ViewLayer(Context context, ViewLayerDelegate delegate) {
        super(context);
        this.delegate = delegate;
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        delegate.draw(this, canvas);
    }
}
