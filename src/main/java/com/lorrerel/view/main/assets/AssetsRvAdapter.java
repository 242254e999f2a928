/*
 * Feeds a list of Asset records to a RecyclerView by sending every position to one delegate
 * adapter, stored in a SparseArrayCompat under the ASSET_OPEN key. The constructor builds that
 * AssetDelegateAdapter with a shared ViewBinderHelper, an ItemHelper and the click callbacks.
 * Every view-type lookup returns that same key, so both holder creation and binding reach the
 * delegate. The items list is kept by reference, so callers that change it must notify the adapter
 * themselves.
 */
package com.lorrerel.view.main.assets;

import android.content.Context;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.core.processors.AssetFieldsPreparer;
import com.lorrerel.profinanceapi.models.records.Asset;
import com.lorrerel.utils.adapter.ItemHelper;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;
import com.lorrerel.utils.enums.ViewType;
import com.lorrerel.view.customViews.swipeLayout.ViewBinderHelper;
import com.lorrerel.view.viewTypeDelegateAdapters.asset.AssetDelegateAdapter;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AssetsRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list read by position in every bind, id and count call, so indexes must stay within
     * its size.
     */
    private final List<Asset> items;
    private final ViewBinderHelper mBinderHelper;
    private final ItemHelper mItemHelper;
    /**
     * Maps view-type keys to delegates; after construction it holds only the asset delegate.
     */
    private SparseArrayCompat<ViewTypeDelegateAdapter> mDelegateAdapters;
    private AssetDelegateAdapter mAssetDelegateAdapter;
    public static final AssetsRvAdapter.AssetsRvAdapterCompanion companion = new AssetsRvAdapter.AssetsRvAdapterCompanion();

    /**
     * Passes the asset at this position to the delegate's marking logic; a position outside items
     * makes get throw.
     */
    public final void markItem(int position) {
        this.mAssetDelegateAdapter.markItem(this.items.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Looks up the delegate by the position's view type, which is always ASSET_OPEN here, and
        // skips binding if no delegate is registered for it.
        ViewTypeDelegateAdapter delegate = this.mDelegateAdapters.get(this.getItemViewType(position));
        if (delegate != null) {
            delegate.onBindViewHolder(holder, this.items.get(position));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        ViewTypeDelegateAdapter delegate;
        // An empty payload list means a full rebind, which the two-argument overload handles.
        if (!payloads.isEmpty()) {
            // Only a payload of 0 triggers a partial rebind of the item
            if (Objects.equals(payloads.get(0), 0)) {
                delegate = this.mDelegateAdapters.get(this.getItemViewType(position));
                if (delegate != null) {
                    // The whole payload list goes to the delegate, while any other first payload
                    // leaves the holder as it is.
                    delegate.onBindViewHolder(holder, this.items.get(position), payloads);
                }
            }
        } else {
            this.onBindViewHolder(holder, position);
        }

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the asset's hashCode widened to long, so equal assets share an id.
        return (long)(this.items.get(position)).hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewTypeDelegateAdapter delegate = this.mDelegateAdapters.get(viewType);
        return delegate.onCreateViewHolder(parent);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so only one kind of holder is ever created.
        return ViewType.ASSET_OPEN.getKey();
    }

    public AssetsRvAdapter(Context context, AssetFieldsPreparer prepareAssetFields, List<Asset> items, Function1<? super Pair<Integer, Asset>, Unit> onItemClick, Function0<Unit> onSellExchangeClick) {
        super();
        this.items = items;
        this.mBinderHelper = new ViewBinderHelper();
        this.mItemHelper = ItemHelper.Companion.create();
        this.mDelegateAdapters = new SparseArrayCompat<>();
        this.mAssetDelegateAdapter = new AssetDelegateAdapter(context, prepareAssetFields, this.mItemHelper, this.mBinderHelper, onItemClick, onSellExchangeClick);
        // Registering under ASSET_OPEN ties the delegate to the key getItemViewType returns, which
        // onCreateViewHolder needs in order to find it.
        this.mDelegateAdapters.put(ViewType.ASSET_OPEN.getKey(), this.mAssetDelegateAdapter);
    }

    public static final class AssetsRvAdapterCompanion {
        private AssetsRvAdapterCompanion() {
        }
    }
}
