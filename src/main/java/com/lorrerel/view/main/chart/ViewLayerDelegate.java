package com.lorrerel.view.main.chart;

import android.graphics.Canvas;

/**
 * Draws one view layer onto the given canvas.
 */
public abstract interface ViewLayerDelegate {
   void draw(ViewLayer layer, Canvas canvas);
}
