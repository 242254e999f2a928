/*
 * OrderEntryFragment implements these calls. The symbol, price, spread and delayed setters fill
 * the quote header, and the four show...Button calls set the send button's label and whether it
 * sends or adds. initOrder, updateMarketObjects and both refresh calls rebind the order's field
 * list, and addOrder and close end the entry.
 */
package com.lorrerel.view.main.marketOperation.orderEntry;

import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.mvp.BaseMvpView;

/** What the order entry presenter asks of its screen. */
public interface OrderEntryView extends BaseMvpView {
    void initOrder(Order order);

    void setSymbol(SymbolID symbolId);

    void setBidPrice(String price, String pips);

    void setAskPrice(String price, String pips);

    void setSpread(String spread);

    void setDelayed(boolean delayed);

    void setDataSourceVisible(boolean visible);

    void setSnapshotVisible(boolean visible);

    void showBuyButton();

    void showSellButton();

    void showSendOrderButton();

    void showAddOrderButton();

    void addOrder(Order order);

    void updateMarketObjects();

    void refreshMarketObjects();

    void refreshMarketObjectsValues();

    void showValidationError(String error);

    void hideValidationError();

    void showLoading();

    void hideLoading();

    void close();
}
