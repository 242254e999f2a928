/*
 * Receives the full property list to display for a tool or indicator.
 */
package com.lorrerel.view.main.chart.chartMenu.drawingSetting;

import com.lorrerel.mvp.BaseMvpView;

import java.util.List;

public interface DrawingSettingView extends BaseMvpView {
    void showList(List<Object> drawingProperty);
}
