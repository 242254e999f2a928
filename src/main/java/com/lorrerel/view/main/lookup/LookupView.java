/*
 * Declares what the instrument lookup screen offers its presenter: adding or removing a
 * SymbolInfo, switching between the instrument list and an empty state, hiding search, refreshing
 * the list and search results, and showing the filter, instrument-type choices and exchange
 * filter, plus the hosting FragmentActivity.
 */
package com.lorrerel.view.main.lookup;

import androidx.fragment.app.FragmentActivity;

import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.utils.enums.EWLInstrumentType;

import java.util.List;

import com.lorrerel.mvp.BaseMvpView;

/** What the instrument lookup presenter asks of its screen. */
public interface LookupView extends BaseMvpView {
    FragmentActivity getActivity();

    void addInstrument(SymbolInfo symbol);

    void removeInstrument(SymbolInfo symbol);

    void showInstrumentList();

    void showEmptyState();

    void hideEmptyState();

    void hideSearch();

    void updateList();

    void refreshSearchResults();

    void setFilterVisible(boolean visible);

    void setInstrumentTypes(List<EWLInstrumentType> types, EWLInstrumentType selected);

    void setInstrumentTypesVisible(boolean visible);

    void showExchangeFilter(List<String> exchanges);
}
