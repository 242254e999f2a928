package com.lorrerel.view.main.timeAndSales;

import com.lorrerel.mvp.BaseMvpView;

/** What the time-and-sales presenter asks of its screen. */
public interface TimeAndSalesView extends BaseMvpView {
    void setVisiblePlaceHolder(boolean isVisible);

    void addTradeToList();

    void updateList();

    void backPress();

    void clearViewCache();
}
