package com.lorrerel.view.main.portfolioreturns.chart;

import com.lorrerel.mvp.BaseMvpView;
import com.lorrerel.view.main.chart.linearChart.LinearChartItem;
import com.lorrerel.view.main.chart.linearChart.LinearChartLegend;

import java.util.List;

/** The portfolio returns chart: the months' returns with their assets' parts, and the assets' legend. */
public interface PortfolioReturnsChartView extends BaseMvpView {
    void setChartData(List<LinearChartItem> items, List<LinearChartLegend> legend);
}
