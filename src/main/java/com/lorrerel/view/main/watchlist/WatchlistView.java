package com.lorrerel.view.main.watchlist;

import androidx.fragment.app.FragmentActivity;

import com.lorrerel.mvp.BaseMvpView;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;

import java.util.List;

/** What the watchlist presenter asks of its screen. */
public interface WatchlistView extends BaseMvpView {
    void removeItemFromList(SymbolInfo removedSymbolInfo, int positions);

    void setListColumnsTitle(List<String> value);

    void addSortDirection(int sortDirection);

    void updateItem(int position);

    void markItemInList(SymbolInfo item);

    void backPress();

    void showExploreWarning();

    void showPlaceHolder();

    void hidePlaceHolder();

    void updateAllList();

    void updateVisibleItemInList();

    void updateSimpleChart();

    /** The activity the screen is in (its fragment's). */
    FragmentActivity getActivity();
}
