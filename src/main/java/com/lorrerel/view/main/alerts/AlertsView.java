package com.lorrerel.view.main.alerts;

import com.lorrerel.mvp.BaseMvpView;

/** What the alert list presenter asks of its screen. */
public interface AlertsView extends BaseMvpView {
    void showList();

    void showEmpty();

    void hideProgress();

    void refreshView();

    void highlightItem(int position);
}
