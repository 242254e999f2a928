/*
 * Draws and hit-tests a vertical chart line placed at the x of the first screen point. draw paints
 * a path at that x from the top of the window rectangle to its bottom, then calls ToolView.draw.
 * isSelectCheck measures the touch point against a line at the same x.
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

public final class VerticalLineToolView extends ToolView {
    @Override
    public final void draw(Canvas canvas, ChartWindow ww) {
        // Only the first screen point is read. When checkFiniteMagnitude returns true for its x
        // and y, the method returns before drawing anything, and the base-class draw is skipped
        // too.
        if (checkFiniteMagnitude((float) getScreenPoints().get(0).get(0), (float) getScreenPoints().get(0).get(1))) {
            return;
        }
        // Line spans the whole window height at the anchor's x
        CanvasDrawHelpersKt.drawPathLine(canvas, new Path(), getPen().getPaint(), (float) getScreenPoints().get(0).get(0), ww.getRect().top, (float) getScreenPoints().get(0).get(0), ww.getRect().bottom);
        super.draw(canvas, ww);
    }

    @Override
    public final boolean isSelectCheck(float x, float y, RectF screenRect) {
        // The hit line runs from y 0 to the height of the screen rectangle, not from the window's
        // top to its bottom. Selection is true when the returned distance value is at most
        // getHitTestSize().
        return ChartMath.HitTestCalculator.calcDistanceSqrFromPointToLine(CollectionsKt.mutableListOf(new Double[]{getScreenPoints().get(0).get(0), 0.0d}), CollectionsKt.mutableListOf(new Double[]{getScreenPoints().get(0).get(0), (double) screenRect.height()}), x, y) <= ((double) getHitTestSize());
    }

    public VerticalLineToolView(DataCacheTool dataCacheTool) {
        super(dataCacheTool);
    }
}
