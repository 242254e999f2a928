package com.lorrerel.core.models.processors.portfolio;

import android.content.Context;

import kotlin.collections.CollectionsKt;
import kotlin.Metadata;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.core.models.data.PortfolioAssetItem;
import com.lorrerel.core.models.data.SingleKeyItem;
import com.lorrerel.profinanceapi.models.records.PortfolioInstrument;
import com.lorrerel.utils.KeyItemUtil;
import com.lorrerel.utils.PortfolioManagmentColors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Metadata(mv = {1, 1, 15}, d1 = "\0F\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u000e\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\bJ\u000e\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u0013J\u0010\u0010\u0014\u001a\u0004\u0018\u00010\u000b2\u0006\u0010\u000f\u001a\u00020\bJ\u0014\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00160\n2\u0006\u0010\u0012\u001a\u00020\u0013R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u000b0\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0017", d2 = {"Lcom/lorrerel/core/models/processors/portfolio/PreparePerformanceFields;", "", "context", "Landroid/content/Context;", "portfolioAssetMaker", "Lcom/lorrerel/core/models/processors/portfolio/PortfolioAssetMaker;", "(Landroid/content/Context;Lcom/lorrerel/core/models/processors/portfolio/PortfolioAssetMaker;)V", "SPAN_NUMBER", "", "mPortfolioAssetHideInfo", "", "Lcom/lorrerel/core/models/processors/portfolio/PortfolioAssetData;", "mPortfolioAssetVisibleInfo", "getColumnHeader", "", "columnNumber", "getColumnValue", "Lcom/lorrerel/core/models/data/PerformanceItem;", "portfolioInstrument", "Lcom/lorrerel/profinanceapi/models/records/PortfolioInstrument;", "getDataByColumnNumber", "getHideFields", "Lcom/lorrerel/core/models/data/KeyItem;", "app_ColmexRelease"})
public final class PortfolioAssetRowBuilder {
    private final Context context;
    private final PortfolioAssetMaker portfolioAssetMaker;
    private final int spanCount;
    private final List<AssetField> visibleColumns;
    private final List<AssetField> hiddenColumns;

    public PortfolioAssetRowBuilder(Context context, PortfolioAssetMaker portfolioAssetMaker) {
        this.context = context;
        this.portfolioAssetMaker = portfolioAssetMaker;
        this.spanCount = context.getResources().getInteger(R.integer.chart_grid_field_column_count);
        this.visibleColumns = CollectionsKt.mutableListOf(AssetField.ASSET_NAME, AssetField.ASSET_VALUE_IN_PORTFOLIO, AssetField.DESCRIPTION);
        this.hiddenColumns = CollectionsKt.mutableListOf(AssetField.ASSET_SYMBOL_TYPE, AssetField.ASSET_TRADING_EXCHANGE, AssetField.ASSET_TARGET_ALLOCATION, AssetField.ASSET_CURRENT_PRICE, AssetField.ASSET_QUANTITY, AssetField.ASSET_ALLOCATION_IN_PORTFOLIO);
    }

    public final PortfolioAssetItem createPerformanceRow(PortfolioInstrument portfolioInstrument) {
        KeyItem nameItem;
        KeyItem valueItem;
        KeyItem descriptionItem;
        // Fields the maker cannot fill fall back to an empty item
        PortfolioAssetItem portfolioAssetItem = new PortfolioAssetItem(portfolioInstrument,
                (nameItem = this.portfolioAssetMaker.makeKeyItem(getColumn(0), portfolioInstrument)) == null ? new SingleKeyItem() : nameItem,
                (valueItem = this.portfolioAssetMaker.makeKeyItem(getColumn(1), portfolioInstrument)) == null ? new SingleKeyItem() : valueItem,
                (descriptionItem = this.portfolioAssetMaker.makeKeyItem(getColumn(2), portfolioInstrument)) == null ? new SingleKeyItem() : descriptionItem,
                PortfolioManagmentColors.INSTANCE.getColor(this.context, portfolioInstrument.getColorKey()));
        return portfolioAssetItem;
    }

    public final AssetField getColumn(int i) {
        return this.visibleColumns.get(i);
    }

    public final String getColumnHeader(int i) {
        String string = this.context.getString(getColumn(i).getStrResId());
        return string;
    }

    public final List<KeyItem> getHiddenColumnValues(PortfolioInstrument portfolioInstrument) {
        Iterable<AssetField> iterable = this.hiddenColumns;
        Collection arrayList = new ArrayList();
        for (AssetField assetField : iterable) {
            KeyItem keyItem = this.portfolioAssetMaker.makeKeyItem(assetField, portfolioInstrument);
            if (keyItem != null) {
                arrayList.add(keyItem);
            }
        }
        List list = CollectionsKt.toMutableList(arrayList);
        KeyItemUtil.Companion.addEmptyItemForGridView(list, this.spanCount);
        return list;
    }
}
