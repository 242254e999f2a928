/*
 * The market depth screen as its presenter sees it. It builds the depth data source for a symbol
 * and opens and closes the order entry sheet. It fills the position bar's price, buy and sell
 * quantities and P/L with text, titles and colours, and it redraws the list.
 */
package com.lorrerel.view.main.marketdepth;

import androidx.fragment.app.FragmentActivity;

import com.lorrerel.mvp.BaseMvpView;
import com.lorrerel.profinanceapi.models.keys.SymbolID;

/** What the market depth presenter asks of its screen: the depth list, the position bar and the order entry sheet. */
public interface MarketDepthView extends BaseMvpView {
    FragmentActivity getActivity();

    void backPress();

    void createDataSource(SymbolID symbolId);

    void createOrderEntryMenu(Double price, String symbolIdString);

    void openMarketOperationMenu();

    void closeMarketOperationMenu();

    void setVisibleQtySell(boolean isVisible);

    void setHighlighted(boolean highlighted);

    void setPriceTitle(int stringRes);

    void setPrice(String value);

    void setPriceColor(int color);

    void setQuantityBuyTitle(int stringRes);

    void setQuantityBuy(String value);

    void setQuantityBuyColor(int color);

    void setQuantitySell(String value);

    void setQuantitySellColor(int color);

    void setPl(String value);

    void setPlColor(int color);

    void updateAllList();
}
