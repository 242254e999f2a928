package com.lorrerel.view.main.chart;

import com.lorrerel.mvp.BaseMvpView;

/** The chart screen as its presenter sees it. */
public interface ChartView extends BaseMvpView {
    /** Opens the settings of the drawing the presenter is editing. */
    void showDrawingSetting();

    /** Opens the settings of the indicator the presenter is editing. */
    void showIndicatorSetting();

    /** Closes the indicator or drawing menu beside the chart. */
    void closeSideMenu();
}
