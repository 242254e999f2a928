/*
 * Builds the watchlist rows through one WatchlistDelegateAdapter, so every row has the same view
 * type and holder. Each bind turns the symbol at the position into its visible item with
 * PrepareWatchlistInfoFields at that moment, so a row shows the symbol's current values. A payload
 * bind passes those values on with the payloads instead of binding the row anew. The delegate is
 * created with the adapter and handed out through its getter.
 */
package com.lorrerel.view.main.watchlist;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.core.models.processors.PrepareWatchlistInfoFields;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.view.viewTypeDelegateAdapters.watchlist.WatchlistDelegateAdapter;

import java.util.List;

/**
 * The watchlist's rows: one per symbol of the shown list, with the columns the user chose.
 */
public final class WatchlistRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final PrepareWatchlistInfoFields prepareWatchlistInfoFields;
    private final List<SymbolInfo> symbols;
    private final WatchlistDelegateAdapter watchlistDelegateAdapter = new WatchlistDelegateAdapter();

    public WatchlistRvAdapter(PrepareWatchlistInfoFields prepareWatchlistInfoFields, List<SymbolInfo> symbols) {
        this.prepareWatchlistInfoFields = prepareWatchlistInfoFields;
        this.symbols = symbols;
    }

    public WatchlistDelegateAdapter getWatchlistDelegateAdapter() {
        return watchlistDelegateAdapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return watchlistDelegateAdapter.onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        watchlistDelegateAdapter.onBindViewHolder(holder, prepareWatchlistInfoFields.getWatchlistVisibleInfoItem(symbols.get(position)));
    }

    /** A payload refreshes the row's values in place; without one the row is bound anew. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            // RecyclerView gives an empty payload list for a full bind, so this case goes through
            // the two-argument path for the whole row.
            onBindViewHolder(holder, position);
        } else {
            watchlistDelegateAdapter.onBindViewHolder(holder,
                    prepareWatchlistInfoFields.getWatchlistVisibleInfoItem(symbols.get(position)), payloads);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the symbol's hashCode, so it goes with the symbol, as far as its hashCode
        // does, not with the row's place.
        return symbols.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return symbols.size();
    }
}
