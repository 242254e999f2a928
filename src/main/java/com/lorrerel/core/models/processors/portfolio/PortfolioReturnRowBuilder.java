package com.lorrerel.core.models.processors.portfolio;

import android.content.Context;

import kotlin.collections.CollectionsKt;
import kotlin.Metadata;

import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.core.models.data.ReturnsAssetItem;
import com.lorrerel.core.models.data.ReturnsDateItem;
import com.lorrerel.profinanceapi.models.records.PortfolioInstrument;
import com.lorrerel.profinanceapi.models.records.PortfolioReturnsData;
import com.lorrerel.utils.PortfolioManagmentColors;
import com.lorrerel.utils.enums.SortDirectionType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

@Metadata(mv = {1, 1, 15}, d1 = "\0V\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u000e\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000eJ&\u0010\u000f\u001a\u0012\u0012\u0004\u0012\u00020\u00110\u0010j\b\u0012\u0004\u0012\u00020\u0011`\u00122\u0006\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u0016J\f\u0010\u0017\u001a\b\u0012\u0004\u0012\u00020\u00190\u0018J&\u0010\u001a\u001a\u0012\u0012\u0004\u0012\u00020\f0\u0010j\b\u0012\u0004\u0012\u00020\f`\u00122\u0006\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u0016J\f\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u00190\u0018R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\n\u001a\b\u0012\u0004\u0012\u00020\t0\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u001c", d2 = {"Lcom/lorrerel/core/models/processors/portfolio/PrepareReturnFields;", "", "context", "Landroid/content/Context;", "portfolioReturnsMaker", "Lcom/lorrerel/core/models/processors/portfolio/PortfolioReturnMaker;", "(Landroid/content/Context;Lcom/lorrerel/core/models/processors/portfolio/PortfolioReturnMaker;)V", "mPortfolioReturnsInnerVisibleInfo", "", "Lcom/lorrerel/core/models/processors/portfolio/PortfolioReturnData;", "mPortfolioReturnsMainVisibleInfo", "getColumnValue", "Lcom/lorrerel/core/models/data/ReturnsDateItem;", "returnData", "Lcom/lorrerel/profinanceapi/models/records/PortfolioReturnsData;", "getInnerColumnComparator", "Ljava/util/Comparator;", "Lcom/lorrerel/core/models/data/ReturnsAssetItem;", "Lkotlin/Comparator;", "columnNumber", "", "sortDirectionType", "Lcom/lorrerel/utils/enums/SortDirectionType;", "getInnerColumnHeader", "", "", "getMainColumnComparator", "getMainColumnHeader", "app_ColmexRelease"})
public final class PortfolioReturnRowBuilder {
    private final Context context;
    private final PortfolioReturnMaker portfolioReturnsMaker;
    private final List<PortfolioReturnColumn> mainColumns;
    private final List<PortfolioReturnColumn> innerColumns;

    public PortfolioReturnRowBuilder(Context context, PortfolioReturnMaker portfolioReturnsMaker) {
        this.context = context;
        this.portfolioReturnsMaker = portfolioReturnsMaker;
        this.mainColumns = CollectionsKt.mutableListOf(PortfolioReturnColumn.DATE, PortfolioReturnColumn.PORTFOLIO_RETURN);
        this.innerColumns = CollectionsKt.mutableListOf(PortfolioReturnColumn.SYMBOL_NAME, PortfolioReturnColumn.RETURN);
    }

    public final ReturnsDateItem createReturnRow(PortfolioReturnsData portfolioReturnsData) {
        KeyItem column0 = this.portfolioReturnsMaker.getReturnsData(this.mainColumns.get(0), portfolioReturnsData);
        KeyItem column1 = this.portfolioReturnsMaker.getReturnsData(this.mainColumns.get(1), portfolioReturnsData);
        Iterable<PortfolioInstrument> instruments = portfolioReturnsData.getInstruments();
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(instruments, 10));
        for (PortfolioInstrument portfolioInstrument : instruments) {
            arrayList.add(new ReturnsAssetItem(
                    this.portfolioReturnsMaker.getReturnsAssetData(this.innerColumns.get(0), portfolioInstrument),
                    this.portfolioReturnsMaker.getReturnsAssetData(this.innerColumns.get(1), portfolioInstrument),
                    PortfolioManagmentColors.INSTANCE.getColor(this.context, portfolioInstrument.getColorKey()),
                    portfolioInstrument));
        }
        return new ReturnsDateItem(portfolioReturnsData, column0, column1, CollectionsKt.toMutableList(arrayList));
    }

    public final Comparator<ReturnsDateItem> getMainColumnComparator(int i, SortDirectionType sortDirectionType) {
        return this.mainColumns.get(i).getMainComparator(sortDirectionType);
    }

    public final List<String> getMainColumnHeader() {
        Iterable<PortfolioReturnColumn> iterable = this.mainColumns;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (PortfolioReturnColumn strResId : iterable) {
            arrayList.add(StringManager.instance.getString(strResId.getStrResId()));
        }
        return (List) arrayList;
    }

    public final Comparator<ReturnsAssetItem> getInnerColumnComparator(int i, SortDirectionType sortDirectionType) {
        return this.innerColumns.get(i).getAssetComparator(sortDirectionType);
    }

    public final List<String> getInnerColumnHeader() {
        Iterable<PortfolioReturnColumn> iterable = this.innerColumns;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (PortfolioReturnColumn strResId : iterable) {
            arrayList.add(StringManager.instance.getString(strResId.getStrResId()));
        }
        return (List) arrayList;
    }
}
