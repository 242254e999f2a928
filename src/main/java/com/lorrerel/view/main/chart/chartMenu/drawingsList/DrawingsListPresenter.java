/*
 * Holds the drawings menu's grouped entries and turns list clicks into chart actions on
 * ChartPresenter. The map is rebuilt from scratch on attach and after each add or remove, in a
 * fixed group order: ADD, RECENTLY, FIBONACCI, GAN, LINES, POLYGON. Groups with no entries are
 * dropped. After a rebuild, the attached view, if any, receives the same map instance to refill
 * its list. Editing does not trigger a rebuild.
 */
package com.lorrerel.view.main.chart.chartMenu.drawingsList;

import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.mvp.BaseMvpView;
import com.lorrerel.view.main.chart.ChartPresenter;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.DrawingGroup;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DrawingsListPresenter extends BaseMvpPresenterImpl<DrawingsListView> {
    private final ChartPresenter chartPresenter;
    /**
     * Insertion order decides the order in which groups are listed. The instance is never
     * replaced, only cleared and refilled, and getDrawings hands out this same instance.
     */
    private final Map<DrawingGroup, List<EDrawing>> drawings = new LinkedHashMap();

    public DrawingsListPresenter(ChartPresenter chartPresenter) {
        Intrinsics.checkParameterIsNotNull(chartPresenter, "chartPresenter");
        this.chartPresenter = chartPresenter;
    }

    // Rebuilds the grouped drawings, leaving out groups that have no entries
    private final void initDrawings() {
        this.drawings.clear();
        Map map = this.drawings;
        Map linkedHashMap = new LinkedHashMap();
        DrawingGroup drawingType = DrawingGroup.ADD;
        // The ADD group lists the tool type of each tool view on the chart, one entry per tool, in
        // the chart's order.
        Iterable<ToolView> toolViews = this.chartPresenter.getToolViews();
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(toolViews, 10));
        for (ToolView dataCacheTool : toolViews) {
            arrayList.add(dataCacheTool.getDataCacheTool().getToolType());
        }
        linkedHashMap.put(drawingType, (List) arrayList);
        linkedHashMap.put(DrawingGroup.RECENTLY, this.chartPresenter.getSettings().getAllRecentlyDrawings());
        linkedHashMap.put(DrawingGroup.FIBONACCI, DrawingGroup.FIBONACCI.getDrawings());
        linkedHashMap.put(DrawingGroup.GAN, DrawingGroup.GAN.getDrawings());
        linkedHashMap.put(DrawingGroup.LINES, DrawingGroup.LINES.getDrawings());
        linkedHashMap.put(DrawingGroup.POLYGON, DrawingGroup.POLYGON.getDrawings());
        Map linkedHashMap2 = new LinkedHashMap();
        // Empty groups are skipped; for example, with no tool views on the chart the ADD group is
        // absent from the map, not present and empty.
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            if (!((Collection) entry.getValue()).isEmpty()) {
                linkedHashMap2.put(entry.getKey(), entry.getValue());
            }
        }
        map.putAll(linkedHashMap2);
    }

    @Override
    public void attachView(DrawingsListView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.attachView(view);
        initDrawings();
    }

    public final void pressDrawingAdd(EDrawing eDrawing) {
        Intrinsics.checkParameterIsNotNull(eDrawing, "eDrawing");
        // Recents are updated before the rebuild so that the RECENTLY group already contains the
        // added drawing.
        this.chartPresenter.getSettings().updateRecentlyDrawings(eDrawing);
        this.chartPresenter.addDrawing(eDrawing);
        initDrawings();
        DrawingsListView drawingsListView = (DrawingsListView) getView();
        if (drawingsListView != null) {
            drawingsListView.updateAllList(this.drawings);
        }
    }

    public final void pressDrawing(EDrawing eDrawing, Integer num) {
        Intrinsics.checkParameterIsNotNull(eDrawing, "eDrawing");
        // A null position means the drawing has no place on the chart yet, so it is added;
        // otherwise the drawing at that position is edited.
        if (num == null) {
            pressDrawingAdd(eDrawing);
        } else {
            pressDrawingEdit(num);
        }
    }

    public final void pressDrawingEdit(Integer num) {
        // A null position is ignored, and the list is not refreshed after an edit.
        if (num != null) {
            num.intValue();
            this.chartPresenter.editDrawing(num.intValue());
        }
    }

    public final void pressDrawingRemove(Integer num) {
        if (num != null) {
            // The drawing is removed before the rebuild, so the ADD group no longer lists it when
            // the view is updated.
            this.chartPresenter.removeDrawing(num.intValue());
            initDrawings();
            DrawingsListView drawingsListView = (DrawingsListView) getView();
            if (drawingsListView != null) {
                drawingsListView.updateAllList(this.drawings);
            }
        }
    }

    public final Map<DrawingGroup, List<EDrawing>> getDrawings() {
        return this.drawings;
    }

    public final void backPress() {
    }
}
