package com.lorrerel.view.main.orders;

import androidx.fragment.app.FragmentActivity;

import com.lorrerel.mvp.BaseMvpView;
import com.lorrerel.utils.enums.OrdersPanelType;

/**
 * What the orders presenter asks of its screen: the working, filled and book order lists.
 * OrdersFragment implements the abstract methods; the presenter calls some of them under the
 * names of the default methods below, which hand on to them.
 */
public interface OrdersView extends BaseMvpView {
    FragmentActivity getActivity();

    void setModeToOrderSwitch(OrdersPanelType ordersPanelType);

    void setTitleToTableColumn(OrdersPanelType ordersPanelType);

    void setVisibleActionButton(boolean isVisible);

    void addCancelAllIconToButton();

    void addCalendarIconToButton();

    void showExploreWarning();

    void showPlaceHolder();

    void hidePlaceHolder();

    void showProgressLoad();

    void addItemToList(int positionInList);

    void removeItemFromList(Object removedPosition, int positionInList);

    void changeItemInList(int itemPosition);

    void markItemInList(int itemPosition);

    void clearList();

    void updateVisibleItemInList();

    void updateAllList();

    default void selectTab(OrdersPanelType ordersPanelType) {
        setModeToOrderSwitch(ordersPanelType);
    }

    default void setOrderType(OrdersPanelType ordersPanelType) {
        setTitleToTableColumn(ordersPanelType);
    }

    default void setCancelAllVisible(boolean isVisible) {
        setVisibleActionButton(isVisible);
    }

    default void prepareCancelAll() {
        addCancelAllIconToButton();
    }

    /** The action button becomes the period (calendar) button of the filled and book tabs. */
    default void showPeriodSelector() {
        addCalendarIconToButton();
    }

    /** The screen shows the period on its calendar button only: it has no date range label. */
    default void showDateRangeLabel() {
    }

    default void updateDateRangeLabel() {
    }

    /** The screen has no account info view; its explore warning is for explore mode, not a trading account. */
    default void showAccountInfo() {
    }

    default void showEmptyView() {
        showPlaceHolder();
    }

    default void hideEmptyView() {
        hidePlaceHolder();
    }

    default void removeItem(Object removedItem, int position) {
        removeItemFromList(removedItem, position);
    }

    default void notifyItemChanged(int position) {
        changeItemInList(position);
    }

    default void selectItem(int position) {
        markItemInList(position);
    }

    /** Called after an item went in at the top: the list shows it and scrolls to it. */
    default void scrollToPosition(int position) {
        addItemToList(position);
    }

    default void refreshList() {
        updateVisibleItemInList();
    }

    default void updateList() {
        updateAllList();
    }
}
