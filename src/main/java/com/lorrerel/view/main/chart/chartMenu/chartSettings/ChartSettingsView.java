/*
 * Lets the chart settings presenter make its screen redraw every row.
 */
package com.lorrerel.view.main.chart.chartMenu.chartSettings;

import com.lorrerel.mvp.BaseMvpView;

public interface ChartSettingsView extends BaseMvpView {
    void updateAllList();
}
