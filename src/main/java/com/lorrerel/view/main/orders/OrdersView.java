package com.lorrerel.view.main.orders;

import androidx.fragment.app.FragmentActivity;

import com.lorrerel.mvp.BaseMvpView;
import com.lorrerel.utils.enums.OrdersPanelType;

/** What the orders presenter asks of its screen: the working, filled and book order lists. */
public interface OrdersView extends BaseMvpView {
    FragmentActivity getActivity();

    void selectTab(OrdersPanelType ordersPanelType);

    void setOrderType(OrdersPanelType ordersPanelType);

    void setCancelAllVisible(boolean isVisible);

    void prepareCancelAll();

    void showPeriodSelector();

    void showDateRangeLabel();

    void updateDateRangeLabel();

    void showAccountInfo();

    void showEmptyView();

    void hideEmptyView();

    void removeItem(Object removedItem, int position);

    void notifyItemChanged(int position);

    void selectItem(int position);

    void scrollToPosition(int position);

    void refreshList();

    void updateList();
}
