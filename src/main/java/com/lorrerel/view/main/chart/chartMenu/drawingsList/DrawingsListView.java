package com.lorrerel.view.main.chart.chartMenu.drawingsList;

import com.lorrerel.mvp.BaseMvpView;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.DrawingGroup;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing;

import java.util.List;
import java.util.Map;

/** The drawings list as its presenter sees it. */
public interface DrawingsListView extends BaseMvpView {
    /** Shows the drawings by group: the drawings on the chart and the types that can be added. */
    void updateAllList(Map<DrawingGroup, List<EDrawing>> drawings);
}
