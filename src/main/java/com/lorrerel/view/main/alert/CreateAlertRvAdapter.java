/*
 * Feeds a RecyclerView from a list of DynamicObject items by handing each row to one of eight
 * view-type delegate adapters. getItemViewType maps an item's concrete DynamicObject subtype to an
 * integer key. The same key selects the delegate in delegateAdapters, both when RecyclerView
 * creates a holder and when it binds one. The constructor builds each delegate with its row layout
 * and registers it under its key, so the keys there and the numbers returned by getItemViewType
 * must stay in step. Partial updates with payloads go to the delegate; otherwise a full bind is
 * done.
 */
package com.lorrerel.view.main.alert;

import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.lorrerel.colmex.R;
import com.lorrerel.core.dynobject.DynamicObject;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.alert.ButtonOEWithInfoDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.alert.ButtonWithInfoDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.alert.ListWithCheckDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.alert.MessageDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.ButtonDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.InputNumberDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.ListDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.ListWithInfoDelegateAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CreateAlertRvAdapter extends Adapter<ViewHolder> {
    public static final Companion Companion = new Companion();
    /**
     * Held by reference as passed in, and the item count, ids, types and bound data are all read
     * from it on demand. Changes to it show only after RecyclerView is notified.
     */
    private final List<DynamicObject> items;
    private final InputNumberDelegateAdapter inputTextDelegateAdapter;
    private final ListDelegateAdapter listDelegateAdapter;
    private final ListWithInfoDelegateAdapter listWithInfoDelegateAdapter;
    private final ButtonDelegateAdapter buttonDelegateAdapter;
    private final ButtonWithInfoDelegateAdapter buttonWithInfoDelegateAdapter;
    private final ButtonOEWithInfoDelegateAdapter oeButtonWithInfoDelegateAdapter;
    private final ListWithCheckDelegateAdapter listWithCheckDelegateAdapter;
    private final MessageDelegateAdapter messageDelegateAdapter;
    /**
     * Maps each view-type key to its delegate; only keys 0 through 7 are filled, all in the
     * constructor.
     */
    private SparseArrayCompat<ViewTypeDelegateAdapter> delegateAdapters;

    public CreateAlertRvAdapter(List<DynamicObject> items) {
        super();
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.items = items;
        this.delegateAdapters = new SparseArrayCompat<>();
        this.inputTextDelegateAdapter = new InputNumberDelegateAdapter(R.layout.element_full_market_operation_input_text);
        this.listDelegateAdapter = new ListDelegateAdapter(R.layout.element_full_market_operation_list);
        this.listWithInfoDelegateAdapter = new ListWithInfoDelegateAdapter(R.layout.element_full_market_operation_list_with_info);
        this.buttonDelegateAdapter = new ButtonDelegateAdapter(R.layout.element_full_market_operation_button);
        this.buttonWithInfoDelegateAdapter = new ButtonWithInfoDelegateAdapter(R.layout.element_alerts_button_with_info);
        this.oeButtonWithInfoDelegateAdapter = new ButtonOEWithInfoDelegateAdapter(R.layout.element_alerts_oe_button);
        this.listWithCheckDelegateAdapter = new ListWithCheckDelegateAdapter(R.layout.element_alerts_list_with_check);
        this.messageDelegateAdapter = new MessageDelegateAdapter(R.layout.element_alerts_message);
        // Keys here must equal the values getItemViewType returns for the matching item class; for
        // example, an InputObject gives 1, which finds inputTextDelegateAdapter.
        this.delegateAdapters.put(1, this.inputTextDelegateAdapter);
        this.delegateAdapters.put(0, this.listDelegateAdapter);
        this.delegateAdapters.put(3, this.listWithInfoDelegateAdapter);
        this.delegateAdapters.put(2, this.buttonDelegateAdapter);
        this.delegateAdapters.put(4, this.buttonWithInfoDelegateAdapter);
        this.delegateAdapters.put(5, this.oeButtonWithInfoDelegateAdapter);
        this.delegateAdapters.put(6, this.listWithCheckDelegateAdapter);
        this.delegateAdapters.put(7, this.messageDelegateAdapter);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // An item of no known subtype gets -1, finds no delegate and is left unbound.
        ViewTypeDelegateAdapter adapter = this.delegateAdapters.get(this.getItemViewType(position));
        if (adapter != null) {
            adapter.onBindViewHolder(holder, this.items.get(position));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        // RecyclerView passes an empty payload list when the whole row must be redrawn, so that
        // case falls back to the full bind; a non-empty list lets the delegate apply only the
        // changed parts.
        if (!payloads.isEmpty()) {
            ViewTypeDelegateAdapter adapter = this.delegateAdapters.get(this.getItemViewType(position));
            if (adapter != null) {
                adapter.onBindViewHolder(holder, this.items.get(position), payloads);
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
        // The id is the item's hashCode widened to long, so two items with equal hash codes share
        // an id.
        return this.items.get(position).hashCode();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Every view type must have a registered delegate.
        ViewTypeDelegateAdapter adapter = this.delegateAdapters.get(viewType);
        // For viewType -1 or any unregistered key, get returns null, and throwNpe raises a
        // NullPointerException instead of building a holder.
        if (adapter == null) {
            Intrinsics.throwNpe();
        }

        return adapter.onCreateViewHolder(parent);
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order and the first matching subtype wins; anything else yields -1, which
        // has no delegate.
        DynamicObject item = this.items.get(position);
        int viewType;
        if (item instanceof DynamicObject.ListObject) {
            viewType = 0;
        } else if (item instanceof DynamicObject.ListWithInfoObject) {
            viewType = 3;
        } else if (item instanceof DynamicObject.InputObject) {
            viewType = 1;
        } else if (item instanceof DynamicObject.ButtonObject) {
            viewType = 2;
        } else if (item instanceof DynamicObject.ButtonWithInfoObject) {
            viewType = 4;
        } else if (item instanceof DynamicObject.ButtonOEWithInfoObject) {
            viewType = 5;
        } else if (item instanceof DynamicObject.ListWithCheckObject) {
            viewType = 6;
        } else if (item instanceof DynamicObject.MessageObject) {
            viewType = 7;
        } else {
            viewType = -1;
        }

        return viewType;
    }

    /**
     * An empty holder with no members; the Companion field holds its only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
