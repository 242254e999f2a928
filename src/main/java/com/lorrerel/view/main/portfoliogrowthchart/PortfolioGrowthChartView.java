package com.lorrerel.view.main.portfoliogrowthchart;

import com.lorrerel.mvp.BaseMvpView;
import com.lorrerel.view.main.chart.linearChart.LinearChartItem;

import java.util.List;

/** The portfolio growth chart: the balance over time. */
public interface PortfolioGrowthChartView extends BaseMvpView {
    void setChartData(List<LinearChartItem> items);
}
