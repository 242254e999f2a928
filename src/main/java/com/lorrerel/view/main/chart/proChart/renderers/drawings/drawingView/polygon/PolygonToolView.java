/*
 * Renders a fillable closed shape from the tool's screen points and decides whether a touch
 * selects it. draw copies the screen points into the cached PointF list, then paints the fill and
 * the outline. drawSelection reuses that list, so it shows the shape as it was at the last draw
 * call. Hit testing does not use the cached list; it walks the screen points directly, one edge at
 * a time.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.polygon;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import com.lorrerel.utils.paths.CanvasDrawHelpersKt;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.proChart.geometry.ChartMath;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.FillableDataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView;

import java.util.ArrayList;
import java.util.List;

public final class PolygonToolView extends ToolView {
    /**
     * The list is rebuilt on every draw. It is transient, so Gson leaves it out of serialization.
     */
    private transient List<PointF> points;

    public final List<PointF> getPoints() {
        return this.points;
    }

    public final void setPoints(List<PointF> points) {
        this.points = points;
    }

    @Override
    public final void gsonPostProcess() {
        super.gsonPostProcess();
        // Transient field is not restored by Gson
        this.points = new ArrayList<>();
    }

    public PolygonToolView(DataCacheTool dataCacheTool) {
        super(dataCacheTool);
        List<PointF> emptyPoints = new ArrayList();
        this.points = (List) emptyPoints;
    }

    @Override
    public final void draw(Canvas canvas, ChartWindow ww) {
        // The list is cleared first so that it holds exactly the current points, for example 3
        // entries for a triangle, and does not grow from frame to frame.
        this.points.clear();
        int count = getScreenPoints().getCount();

        for (int i = 0; i < count; ++i) {
            this.points.add(new PointF((float) getScreenPoints().get(i).get(0), (float) getScreenPoints().get(i).get(1)));
        }

        DataCacheTool dataCacheTool = this.getDataCacheTool();
        FillableDataCacheTool fillableTool;
        // If the cache is not fillable, nothing is painted, not even the base-class draw, although
        // the points list has already been refilled.
        if (!(dataCacheTool instanceof FillableDataCacheTool)) {
            fillableTool = null;
        } else {
            fillableTool = (FillableDataCacheTool) dataCacheTool;
        }

        FillableDataCacheTool tool = fillableTool;
        if (fillableTool != null) {
            // The fill is painted before the outline so that the outline stays visible on top of
            // it.
            if (tool.getFill()) {
                CanvasDrawHelpersKt.drawPolygon(canvas, this.getFillPen(), this.points, true);
            }

            CanvasDrawHelpersKt.drawPolygon$default(canvas, this.getPen(), this.points, false, 4, (Object) null);
            super.draw(canvas, ww);
        }
    }

    @Override
    public final void drawSelection(Canvas canvas, ChartWindow ww) {
        // This uses the points as filled by the last draw. Before any draw, or right after
        // gsonPostProcess, the list is empty.
        CanvasDrawHelpersKt.drawPolygon$default(canvas, this.getPenHighlight(), this.points, false, 4, (Object) null);
        CanvasDrawHelpersKt.drawPolygon$default(canvas, this.getPenHalo(), this.points, false, 4, (Object) null);
        this.drawAllPoints(canvas, ww);
    }

    @Override
    public final boolean isSelectCheck(float x, float y, RectF screenRect) {
        int count = this.getScreenPoints().getCount();

        // Test every edge, the last one closing back to the first point
        for (int index = 0; index < count; ++index) {
            int nextIndex = index + 1;
            int endIndex;
            // Wrapping to index 0 makes the closing edge. With 3 points the edges tested are 0-1,
            // 1-2 and 2-0. With no points the loop never runs and the method returns false.
            if (nextIndex < this.getScreenPoints().getCount()) {
                endIndex = nextIndex;
            } else {
                endIndex = 0;
            }

            // The method returns at the first edge whose distance value from (x, y) is within
            // getHitTestSize().
            if (ChartMath.HitTestCalculator.calcDistanceSqrFromPointToSection(this.getScreenPoints().get(index).getValue(), this.getScreenPoints().get(endIndex).getValue(), x, y) <= (double) this.getHitTestSize()) {
                return true;
            }
        }

        return false;
    }
}
