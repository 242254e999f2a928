/*
 * Binds asset rows: three columns from AssetFieldsPreparer, the sell-exchange button and, for an
 * open row, the hidden fields in a nested grid. Whether a row is open lives in ItemHelper, keyed
 * by the asset's hashCode. Because markItem, bind and isOpen all use that key, the open state
 * follows the asset rather than its row. The sell button picks an exchange from the asset's map
 * and then calls onSellExchangeClick; a tap on the row's container reports its position and asset.
 */
package com.lorrerel.view.viewTypeDelegateAdapters.asset;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.ViewIds;
import com.lorrerel.colmex.R;
import com.lorrerel.core.cache.DialogManager;
import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.core.processors.AssetFieldsPreparer;
import com.lorrerel.profinanceapi.models.records.Asset;
import com.lorrerel.utils.adapter.AssetVerifyButton;
import com.lorrerel.utils.adapter.ItemHelper;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;
import com.lorrerel.utils.extensions.TextViewExtensionsKt;
import com.lorrerel.view.customViews.swipeLayout.ViewBinderHelper;
import com.lorrerel.view.main.positions.GridFieldRvAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The rows of the assets list: the asset's three columns and, while the row is open, its other
 * fields and the button that picks the exchange it sells on. A tap reports the row's position and
 * asset; the list opens or closes the row through markItem.
 */
public final class AssetDelegateAdapter extends AssetVerifyButton implements ViewTypeDelegateAdapter {
    private final AssetFieldsPreparer prepareAssetFields;
    private final ItemHelper itemHelper;
    private final Function1<? super Pair<Integer, Asset>, Unit> onItemClick;
    private final Function0<Unit> onSellExchangeClick;
    private final int gridFieldSpanNumber;

    public AssetDelegateAdapter(Context context, AssetFieldsPreparer prepareAssetFields, ItemHelper itemHelper, ViewBinderHelper binderHelper,
                                Function1<? super Pair<Integer, Asset>, Unit> onItemClick, Function0<Unit> onSellExchangeClick) {
        this.prepareAssetFields = prepareAssetFields;
        this.itemHelper = itemHelper;
        this.onItemClick = onItemClick;
        this.onSellExchangeClick = onSellExchangeClick;
        // Read once from resources. The same count sets the grid's columns and is passed to
        // getAssetHideFields, so the hidden fields are prepared for the grid that shows them.
        this.gridFieldSpanNumber = context.getResources().getInteger(R.integer.list_grid_field_column_count);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new AssetViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        AssetViewHolder assetHolder = (AssetViewHolder) holder;
        assetHolder.bind((Asset) item);
        // Registers the row with ItemHelper under the asset's hashCode, the same key markItem
        // later presses.
        itemHelper.bind(assetHolder.itemView, item.hashCode());
    }

    /** Opens the asset's row, or closes it when it is open. */
    public final void markItem(Object item) {
        itemHelper.pressItem(item.hashCode());
    }

    private void pickSellExchange(Asset asset) {
        // Both lists are copied from the one map's views, so index i of names is the name of key
        // i. The copies are taken at the tap.
        List<String> keys = new ArrayList<>(asset.getSellExchangesInfo().keySet());
        List<String> names = new ArrayList<>(asset.getSellExchangesInfo().values());
        DialogManager.INSTANCE.createListSelect(dialog -> {
            dialog.setItems(it -> names);
            // indexOf gives -1 when the asset's selected exchange is not among the keys.
            dialog.setSelectedIndex(it -> keys.indexOf(asset.getSelectedSellExchange()));
            dialog.setOnItemSelected(index -> {
                asset.setSelectedSellExchange(keys.get(index));
                onSellExchangeClick.invoke();
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    /**
     * An inner class, so the holder can reach the adapter's preparer, ItemHelper and span count.
     */
    final class AssetViewHolder extends RecyclerView.ViewHolder {
        private final TextView[] fields;
        private final GridFieldRvAdapter gridFieldRvAdapter = new GridFieldRvAdapter();

        AssetViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_asset, parent, false));
            // Index i of this array is the column index passed to getAssetTableColumnValue.
            fields = new TextView[]{itemView.findViewById(ViewIds.txtField0), itemView.findViewById(ViewIds.txtField1), itemView.findViewById(ViewIds.txtField2)};
            RecyclerView openList = itemView.findViewById(ViewIds.openList);
            gridFieldRvAdapter.setNested(true);
            openList.setLayoutManager(new GridLayoutManager(parent.getContext(), gridFieldSpanNumber));
            openList.setAdapter(gridFieldRvAdapter);
        }

        void bind(Asset asset) {
            for (int i = 0; i < fields.length; i++) {
                KeyItem field = prepareAssetFields.getAssetTableColumnValue(i, asset);
                fields[i].setText(field.getValue());
                TextViewExtensionsKt.setValueColor(fields[i], field.getColor()); // 0: no colour of its own (the theme's)
            }
            // Only an open row asks the preparer for its hidden fields.
            if (itemHelper.isOpen(asset.hashCode())) {
                gridFieldRvAdapter.setItems(prepareAssetFields.getAssetHideFields(asset, gridFieldSpanNumber));
            }
            isDeactivateAssetSellButton(itemView, asset);
            itemView.findViewById(ViewIds.btnSell).setOnClickListener(view -> pickSellExchange(asset));
            itemView.findViewById(ViewIds.container).setOnClickListener(view -> {
                // The position is read at tap time, so it is the row's current place, or
                // RecyclerView.NO_POSITION while the row has none.
                onItemClick.invoke(new Pair<>(getAdapterPosition(), asset));
            });
        }
    }
}
