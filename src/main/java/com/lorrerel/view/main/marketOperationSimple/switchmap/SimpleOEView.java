package com.lorrerel.view.main.marketOperationSimple.switchmap;

import com.lorrerel.mvp.BaseMvpView;

/** What the simple order entry presenter asks of its screen. */
public interface SimpleOEView extends BaseMvpView {
    void setAccountName(String name);

    void setAccountSelectable(boolean selectable);

    void refreshMarketObjects();

    void updateOrderInfo();

    void showSellError(String message, String accountName);

    void hideSellError();

    void showModifyError(String message, String accountName);

    void hideModifyError();
}
