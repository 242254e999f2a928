/*
 * Draws a rectangle from two diagonal corner points and keeps four stored points in step: points 0
 * and 1 are the diagonal, and points 2 and 3 are the derived corners. draw rebuilds the
 * screen-space corner list from screen points 0 and 1 and writes the derived corners back into
 * screen points 2 and 3. drawAllPoints, isSelectCheck and drawSelection then read that list, so
 * they reflect the last draw. Edits from the properties panel or from updateAdditionalPoints go
 * through updatePoint, which moves the two corners next to the edited one.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.polygon;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.utils.enums.PropertySeparator;
import com.lorrerel.utils.paths.CanvasDrawHelpersKt;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.proChart.geometry.ChartMath;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.PointProperty;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.TitleProperty;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.FillableDataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.ScreenPoint;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView;
import com.lorrerel.view.main.chart.proChart.series.CashItemSeries;

import java.util.ArrayList;
import java.util.List;

public final class RectangleToolView extends ToolView {
    /**
     * Screen-space corners in perimeter order: screen point 0, derived corner 2, screen point 1,
     * then derived corner 3. The list is cleared and refilled on every draw, so it stays empty
     * until the first draw.
     */
    private transient List<PointF> points = new ArrayList<>();

    public final List<PointF> getPoints() {
        return this.points;
    }

    public final void setPoints(List<PointF> list) {
        this.points = list;
    }

    public RectangleToolView(DataCacheTool dataCacheTool) {
        super(dataCacheTool);
    }

    @Override
    public List<Object> getProperties() {
        // Returns the panel rows: a title, one row per stored point with a centre-line separator
        // between rows, then two padding lines. Returns an empty list when no symbol is assigned
        // or the symbol map has no entry for it.
        SymbolInfo symbolInfo;
        SymbolID assignedSymbolId = getDataCacheTool().getAssignedSymbolId();
        if (!(assignedSymbolId == null || (symbolInfo = (SymbolInfo) ServerApi.repositoryManager.getDataCache().getSymbolMap().get(assignedSymbolId)) == null)) {
            List list = new ArrayList();
            list.add(new TitleProperty(getDataCacheTool().getToolType().getName()));
            int i = 0;
            for (Object next : (Iterable) getDataCacheTool().getPoints().getValue()) {
                int nextIndex = i + 1;
                // i only goes negative after int overflow, which the Kotlin helper reports by
                // throwing.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Editing a point in the properties realigns the neighbouring corners
                list.add(new PointProperty((ScreenPoint) next, symbolInfo, (Function1<ScreenPoint, Unit>) point -> {
                    // Finds the edited point's index with indexOf, so the first equal point wins;
                    // -1 fails updatePoint's range check and changes nothing.
                    updatePoint(getDataCacheTool().getPoints().getValue().indexOf(point));
                    return Unit.INSTANCE;
                }));
                // With four points, separators go after rows 0, 1 and 2 only.
                if (getDataCacheTool().getPoints().getValue().size() - 1 != i) {
                    list.add(PropertySeparator.CENTER_LINE);
                }
                i = nextIndex;
            }
            list.add(PropertySeparator.PADDING_LINE);
            list.add(PropertySeparator.PADDING_LINE);
            return list;
        }
        return new ArrayList();
    }

    @Override
    public void updateAdditionalPoints(ChartWindow chartWindow, int i, CashItemSeries cashItemSeries) {
        updatePoint(i);
    }

    // Moves the two corners adjacent to the given one so the shape stays a rectangle
    private final void updatePoint(int i) {
        // Indices below zero or at or past the stored count are ignored.
        if (i >= 0 && getDataCacheTool().getPoints().getCount() > i) {
            ScreenPoint movedPoint = getDataCacheTool().getPoints().get(i);
            Pair<Integer, Integer> indexes;
            // Each pair is (corner sharing y, corner sharing x), matching how draw builds corner 2
            // as (x0, y1) and corner 3 as (x1, y0). Coordinate 0 is x and 1 is y, as in draw's
            // PointF construction. Example: moving point 0 to (10, 20) sets point 3's y to 20 and
            // point 2's x to 10.
            switch (i) {
                case 0:
                    indexes = new Pair<>(Integer.valueOf(3), Integer.valueOf(2));
                    break;
                case 1:
                    indexes = new Pair<>(Integer.valueOf(2), Integer.valueOf(3));
                    break;
                case 2:
                    indexes = new Pair<>(Integer.valueOf(1), Integer.valueOf(0));
                    break;
                case 3:
                    indexes = new Pair<>(Integer.valueOf(0), Integer.valueOf(1));
                    break;
                default:
                    indexes = new Pair<>(Integer.valueOf(0), Integer.valueOf(0));
                    break;
            }
            int sameYIndex = ((Number) indexes.component1()).intValue();
            int sameXIndex = ((Number) indexes.component2()).intValue();
            ScreenPoint sameYPoint = getDataCacheTool().getPoints().get(sameYIndex);
            // Only the shared coordinate changes; the other coordinate of each neighbour keeps its
            // value, so the rectangle stretches rather than shifts.
            sameYPoint.set(1, movedPoint.get(1));
            getDataCacheTool().getPoints().get(sameYIndex).set(0, sameYPoint.get(0));
            getDataCacheTool().getPoints().get(sameYIndex).set(1, sameYPoint.get(1));
            ScreenPoint sameXPoint = getDataCacheTool().getPoints().get(sameXIndex);
            sameXPoint.set(0, movedPoint.get(0));
            getDataCacheTool().getPoints().get(sameXIndex).set(0, sameXPoint.get(0));
            getDataCacheTool().getPoints().get(sameXIndex).set(1, sameXPoint.get(1));
        }
    }

    @Override
    public void draw(Canvas canvas, ChartWindow chartWindow) {
        // Expects screen points 0 to 3 to exist, since corners 2 and 3 are written below.
        this.points.clear();
        // Corners built from the two diagonal screen points
        this.points.add(new PointF((float) getScreenPoints().get(0).get(0), (float) getScreenPoints().get(0).get(1)));
        this.points.add(new PointF((float) getScreenPoints().get(0).get(0), (float) getScreenPoints().get(1).get(1)));
        this.points.add(new PointF((float) getScreenPoints().get(1).get(0), (float) getScreenPoints().get(1).get(1)));
        this.points.add(new PointF((float) getScreenPoints().get(1).get(0), (float) getScreenPoints().get(0).get(1)));
        // Copies the derived corners into screen points 2 and 3 so they sit at the drawn corners.
        getScreenPoints().get(2).set(0, getScreenPoints().get(0).get(0));
        getScreenPoints().get(2).set(1, getScreenPoints().get(1).get(1));
        getScreenPoints().get(3).set(0, getScreenPoints().get(1).get(0));
        getScreenPoints().get(3).set(1, getScreenPoints().get(0).get(1));
        DataCacheTool dataCacheTool = getDataCacheTool();
        // Only fillable tools are painted; for any other tool the corner list is still rebuilt,
        // but nothing is drawn and super.draw is not called.
        FillableDataCacheTool fillableTool = (FillableDataCacheTool) (!(dataCacheTool instanceof FillableDataCacheTool) ? null : dataCacheTool);
        if (fillableTool != null) {
            // The fill is painted first so the outline drawn next lies over its edge.
            if (fillableTool.getFill()) {
                CanvasDrawHelpersKt.drawPolygon(canvas, getFillPen(), this.points, true);
            }
            CanvasDrawHelpersKt.drawPolygon$default(canvas, getPen(), this.points, false, 4, null);
            super.draw(canvas, chartWindow);
        }
    }

    @Override
    public void drawAllPoints(Canvas canvas, ChartWindow chartWindow) {
        // Handles come from the corners cached by the last draw, not from the stored data points.
        for (PointF pointF : this.points) {
            super.drawPoint(canvas, chartWindow, pointF.x, pointF.y);
        }
    }

    @Override
    public boolean isSelectCheck(float x, float y, RectF screenRect) {
        // An empty list yields false; with four corners the edges are 0-1, 1-2, 2-3 and 3-0. The
        // value compared with getHitTestSize is a squared distance.
        int size = this.points.size();
        // Hit test against each edge, the last one closing back to the first corner
        for (int i = 0; i < size; i++) {
            int following = i + 1;
            int segmentEnd = 0;
            if (following < this.points.size()) {
                segmentEnd = following;
            }
            if (ChartMath.HitTestCalculator.calcDistanceSqrFromPointToSection(CollectionsKt.listOf(new Double[]{Double.valueOf(this.points.get(i).x), Double.valueOf(this.points.get(i).y)}), CollectionsKt.listOf(new Double[]{Double.valueOf(this.points.get(segmentEnd).x), Double.valueOf(this.points.get(segmentEnd).y)}), x, y) <= getHitTestSize()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void drawSelection(Canvas canvas, ChartWindow chartWindow) {
        // Outline and corner handles only, without the fill.
        CanvasDrawHelpersKt.drawPolygon$default(canvas, getPen(), this.points, false, 4, null);
        drawAllPoints(canvas, chartWindow);
    }

    @Override
    public void onFinishCreationTool() {
        // Same derivation as in draw, but on the stored points: once the two diagonal corners are
        // placed, point 2 becomes (x0, y1) and point 3 becomes (x1, y0).
        getDataCacheTool().getPoints().get(2).set(0, getDataCacheTool().getPoints().get(0).get(0));
        getDataCacheTool().getPoints().get(2).set(1, getDataCacheTool().getPoints().get(1).get(1));
        getDataCacheTool().getPoints().get(3).set(0, getDataCacheTool().getPoints().get(1).get(0));
        getDataCacheTool().getPoints().get(3).set(1, getDataCacheTool().getPoints().get(0).get(1));
    }

    @Override
    public void gsonPostProcess() {
        super.gsonPostProcess();
        // The list is transient, so Gson does not restore it, and with no no-arg constructor its
        // initializer may be skipped too. A fresh list is assigned here so the next draw has one
        // to fill.
        this.points = new ArrayList<>();
    }
}
