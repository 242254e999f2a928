package com.lorrerel.view.main.portfoliometrics.assetlist;

import com.lorrerel.mvp.BaseMvpView;

/** The assets behind one portfolio metric. */
public interface PortfolioMetricsAssetsView extends BaseMvpView {
    void showLoading(boolean loading);

    void showEmptyState(boolean empty);

    void updateAssets();
}
