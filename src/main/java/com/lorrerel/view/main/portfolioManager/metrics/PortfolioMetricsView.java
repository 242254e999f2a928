package com.lorrerel.view.main.portfolioManager.metrics;

import com.lorrerel.mvp.BaseMvpView;

/** The portfolio metrics screen: the shown metrics with their values, a metric opening on its assets. */
public interface PortfolioMetricsView extends BaseMvpView {
    /** The metrics or their values changed. */
    void updateMetrics();
}
