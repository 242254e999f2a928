/*
 * Lays out a two-column growth table in which a fixed column list, DATE then PORTFOLIO_BALANCE,
 * drives the per-record cells, the header strings and the sort comparator. getColumnValue asks
 * PortfolioGrowsMaker for one cell per column and wraps them, with the source record, in a
 * PortfolioGrowsData.
 */
package com.lorrerel.core.models.processors.portfolio;

import android.content.Context;

import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.core.models.data.PortfolioGrowsData;
import com.lorrerel.profinanceapi.models.records.PortfolioGrowthData;
import com.lorrerel.utils.enums.SortDirectionType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PrepareGrowsFields {
    private final Context context;
    private final PortfolioGrowsMaker portfolioGrowsMaker;
    private final List<GrowsColumn> growsVisibleInfo;

    public PrepareGrowsFields(Context context, PortfolioGrowsMaker portfolioGrowsMaker) {
        this.context = context;
        this.portfolioGrowsMaker = portfolioGrowsMaker;
        // Order matters: index 0 is the first cell and header and index 1 the second, and
        // getColumnValue reads exactly these two indexes.
        this.growsVisibleInfo = CollectionsKt.mutableListOf(new GrowsColumn[]{GrowsColumn.DATE, GrowsColumn.PORTFOLIO_BALANCE});
    }

    public final PortfolioGrowsData getColumnValue(PortfolioGrowthData growsData) {
        return new PortfolioGrowsData(growsData, this.portfolioGrowsMaker.getItem(this.growsVisibleInfo.get(0), growsData), this.portfolioGrowsMaker.getItem(this.growsVisibleInfo.get(1), growsData));
    }

    public final Comparator<PortfolioGrowsData> getColumnComparator(int columnNumber, SortDirectionType sortDirectionType) {
        // columnNumber indexes the column list, so only 0 or 1 is valid; anything else throws
        // IndexOutOfBoundsException.
        return this.growsVisibleInfo.get(columnNumber).getComparator(sortDirectionType);
    }

    public final List<String> getColumnHeader() {
        Iterable<GrowsColumn> columns = this.growsVisibleInfo;
        // Pre-sized to the list's size, two here; the headers keep the column order.
        Collection headers = new ArrayList(CollectionsKt.collectionSizeOrDefault(columns, 10));
        for (GrowsColumn column : columns) {
            headers.add(StringManager.INSTANCE.getString(column.getStrResId()));
        }
        return (List) headers;
    }
}
