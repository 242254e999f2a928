/*
 * The presenter's handle on the order modify screen: refreshing the order's figures and editable
 * fields, showing the cancel and execute-at-market buttons, errors, and closing.
 */
package com.lorrerel.view.main.marketOperation.orderModify;

import com.lorrerel.mvp.BaseMvpView;

/** What the order modify presenter asks of its screen. */
public interface OrderModifyView extends BaseMvpView {
    void updateOrder();

    void updateQuote();

    void updateMarketInfo();

    void updateMarketObjects();

    void setCancelButtonVisible(boolean visible);

    void setExecuteAtMarketVisible(boolean visible);

    void showError(String error);

    void hideError();

    void close();
}
