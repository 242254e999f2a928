package com.lorrerel.view.main.sortmapping.performance;

import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.mvp.BaseMvpView;
import com.lorrerel.view.main.chart.linearChart.LinearChartItem;

import java.util.List;

/** The performance chart of the asset picked in the performance table: its title, its fields and its returns. */
public interface PortfolioPerformanceChartView extends BaseMvpView {
    void setChartData(List<LinearChartItem> items);

    void setPerformanceFields(List<KeyItem> fields);

    void setTitle(String title);
}
