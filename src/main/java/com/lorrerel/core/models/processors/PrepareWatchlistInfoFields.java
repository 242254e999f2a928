/*
 * Builds watchlist rows and their header from the columns AppSession reports as visible. A row
 * holds the symbol, its description cell and one WatchlistInfoMaker cell per visible column. The
 * titles and the lookup by position walk the same column list, so index i in a row's keys, in the
 * titles and in getWatchlistDataByColumnNumber agree as long as the visible columns don't change
 * between calls.
 */
package com.lorrerel.core.models.processors;

import android.content.Context;

import com.lorrerel.core.models.data.WatchListItem;
import com.lorrerel.core.models.data.WatchlistKeyItem;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.processors.WatchlistData;
import com.lorrerel.core.processors.WatchlistInfoMaker;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PrepareWatchlistInfoFields {
    private final Context context;
    private final WatchlistInfoMaker watchlistInfoMaker;

    public PrepareWatchlistInfoFields(Context context, WatchlistInfoMaker watchlistInfoMaker) {
        this.context = context;
        this.watchlistInfoMaker = watchlistInfoMaker;
    }

    /**
     * Cells keep the order of the visible columns; each getWatchlistData result is added as it
     * comes, with no null check.
     */
    public final WatchListItem getWatchlistVisibleInfoItem(SymbolInfo symbolInfo) {
        WatchlistKeyItem symbol = this.watchlistInfoMaker.getWatchlistData(WatchlistData.DESCRIPTION, symbolInfo);
        Iterable<WatchlistData> columns = AppSession.INSTANCE.getVisibleColumns();
        Collection<WatchlistKeyItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(columns, 10));
        Iterator<WatchlistData> it = columns.iterator();
        while (it.hasNext()) {
            items.add(this.watchlistInfoMaker.getWatchlistData(it.next(), symbolInfo));
        }
        List<WatchlistKeyItem> fields = CollectionsKt.toMutableList(items);
        return new WatchListItem(symbolInfo, symbol, fields);
    }

    /**
     * pos counts from 0 over the visible columns, using the same indexing as a row's keys and the
     * titles.
     */
    public final WatchlistData getWatchlistDataByColumnNumber(int pos) {
        return (WatchlistData) AppSession.INSTANCE.getVisibleColumns().get(pos);
    }

    /**
     * Each title is the column's string resource resolved against the stored context, so it
     * follows that context's locale.
     */
    public final List<String> getWatchlistVisibleColumnTitle() {
        List<String> titles = new ArrayList<>();
        Iterable<WatchlistData> columns = AppSession.INSTANCE.getVisibleColumns();
        Collection<String> columnTitles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(columns, 10));
        Iterator<WatchlistData> it = columns.iterator();
        while (it.hasNext()) {
            columnTitles.add(this.context.getString(it.next().getStrResId()));
        }
        titles.addAll(columnTitles);
        return titles;
    }
}
