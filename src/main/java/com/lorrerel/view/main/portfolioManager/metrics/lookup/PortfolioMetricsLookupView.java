package com.lorrerel.view.main.portfolioManager.metrics.lookup;

import com.lorrerel.mvp.BaseMvpView;

/** The search over the portfolio metrics. */
public interface PortfolioMetricsLookupView extends BaseMvpView {
    void showEmptyView(boolean empty);

    void updateMetrics();
}
