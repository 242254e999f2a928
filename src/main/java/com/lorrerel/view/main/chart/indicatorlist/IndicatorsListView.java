package com.lorrerel.view.main.chart.indicatorlist;

import com.lorrerel.mvp.BaseMvpView;

/** The indicators list as its presenter sees it. */
public interface IndicatorsListView extends BaseMvpView {
    /** Redraws the groups from the presenter's current lists. */
    void updateAllList();
}
