/*
 * Draws one horizontal line at the first anchor's screen y across the chart window, then lets the
 * base tool view draw, and hit-tests touches by their squared distance to that line.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.lines;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import kotlin.collections.CollectionsKt;

import com.lorrerel.utils.paths.CanvasDrawHelpersKt;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.proChart.geometry.ChartMath;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView;

public final class HorizontalLineToolView extends ToolView {
    @Override
    public final void draw(Canvas canvas, ChartWindow ww) {
        // When checkFiniteMagnitude returns true for the anchor's coordinates, nothing is drawn,
        // not even the base part.
        if (checkFiniteMagnitude((float) getScreenPoints().get(0).get(0), (float) getScreenPoints().get(0).get(1))) {
            return;
        }
        // Line spans the whole window width at the anchor's y, its price
        CanvasDrawHelpersKt.drawPathLine(canvas, new Path(), getPen().getPaint(), ww.getRect().left, (float) getScreenPoints().get(0).get(1), ww.getRect().right, (float) getScreenPoints().get(0).get(1));
        // Called after the line, so the base class's drawing sits on top of it.
        super.draw(canvas, ww);
    }

    /**
     * Only y counts: with the anchor at y 120, a touch at y 123 gives 9, selected when the hit
     * size is at least 9.
     */
    @Override
    public final boolean isSelectCheck(float x, float y, RectF screenRect) {
        // Only the anchor's y is used: the squared distance to the line across the screen.
        return ChartMath.HitTestCalculator.calcDistanceSqrFromPointToLine(CollectionsKt.mutableListOf(new Double[]{0.0d, getScreenPoints().get(0).get(1)}), CollectionsKt.mutableListOf(new Double[]{(double) screenRect.width(), getScreenPoints().get(0).get(1)}), x, y) <= ((double) getHitTestSize());
    }

    public HorizontalLineToolView(DataCacheTool dataCacheTool) {
        super(dataCacheTool);
    }
}
