/*
 * Shows a mixed list of return rows in a RecyclerView by handing each row to one of two delegates,
 * keyed by view type in a sparse array: date rows go to the date delegate and asset rows to the
 * asset delegate. getItemViewType picks the key, and onCreateViewHolder and both onBindViewHolder
 * overloads look up the delegate by that key. The press callbacks given to the constructor pass
 * straight to the delegates. The items list is stored as given, so the count and every binding
 * read it directly.
 */
package com.lorrerel.view.main.returns;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.core.models.data.ReturnsAssetItem;
import com.lorrerel.core.models.data.ReturnsDateItem;
import com.lorrerel.core.models.data.ReturnsItem;
import com.lorrerel.profinanceapi.utils.sparse.SparseArrayCompat;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.portfolio.returns.ReturnsAssetsDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.portfolio.returns.ReturnsDateDelegateAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReturnsRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion(null);
    /**
     * Read by position in every bind, type and id call, so each position asked for must be in
     * range for this list.
     */
    private final List<ReturnsItem> items;
    private SparseArrayCompat<ViewTypeDelegateAdapter> delegateAdapters;
    private ReturnsDateDelegateAdapter returnsDateDelegateAdapter;
    private ReturnsAssetsDelegateAdapter returnsAssetsDelegateAdapter;

    public ReturnsRvAdapter(List<ReturnsItem> items, Function1<? super ReturnsDateItem, Unit> onPressDate, Function1<? super ReturnsAssetItem, Unit> onPressAsset) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        Intrinsics.checkParameterIsNotNull(onPressDate, "onPressDate");
        Intrinsics.checkParameterIsNotNull(onPressAsset, "onPressAsset");
        this.items = items;
        this.delegateAdapters = new SparseArrayCompat<>();
        this.returnsDateDelegateAdapter = new ReturnsDateDelegateAdapter(onPressDate);
        this.returnsAssetsDelegateAdapter = new ReturnsAssetsDelegateAdapter(onPressAsset);
        // View type 0 is a date row, view type 1 an asset row.
        this.delegateAdapters.put(0, this.returnsDateDelegateAdapter);
        this.delegateAdapters.put(1, this.returnsAssetsDelegateAdapter);
    }

    // Bits 2 and 4 of the mask replace the press handlers with no-op defaults.
    public ReturnsRvAdapter(List list, Function1 onPressDate, Function1 onPressAsset, int mask, DefaultConstructorMarker marker) {
        this(list, (mask & 2) != 0 ? ReturnsDateClickHandler.INSTANCE : onPressDate, (mask & 4) != 0 ? ReturnsAssetClickHandler.INSTANCE : onPressAsset);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Only keys 0 and 1 are registered, and getItemViewType returns only those, so any other
        // key reaches the NullPointerException below.
        ViewTypeDelegateAdapter delegate = this.delegateAdapters.get(viewType);
        if (delegate != null) {
            return delegate.onCreateViewHolder(parent);
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The delegate is looked up from the item's type at bind time and gets the whole item.
        ViewTypeDelegateAdapter delegate = this.delegateAdapters.get(getItemViewType(position));
        if (delegate != null) {
            delegate.onBindViewHolder(holder, this.items.get(position));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        // An empty payload list means a full bind through the two-argument overload. A non-empty
        // list whose first element is not the Integer 0 leaves the holder untouched.
        if (!payloads.isEmpty()) {
            // Partial rebind only for the change payload 0; other payloads are ignored.
            if (Intrinsics.areEqual(payloads.get(0), 0)) {
                ViewTypeDelegateAdapter delegate = this.delegateAdapters.get(getItemViewType(position));
                if (delegate != null) {
                    delegate.onBindViewHolder(holder, this.items.get(position), payloads);
                    return;
                }
                return;
            }
            return;
        }
        onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Date items, and any item that is neither type, get 0; only an asset that is not also a
        // date item gets 1. For example, a ReturnsAssetItem at position 3 yields 1 and so the
        // asset delegate.
        if ((this.items.get(position) instanceof ReturnsDateItem) || !(this.items.get(position) instanceof ReturnsAssetItem)) {
            return 0;
        }
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids come from each item's hashCode, so equal hash codes give equal ids, and an item
        // whose hash changes gets a new id.
        return (long) this.items.get(position).hashCode();
    }

    /**
     * Declares no members; only the constructor that takes a marker is public.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
