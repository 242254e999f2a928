/*
 * Feeds a RecyclerView of settings rows, one per DynamicObject, by handing creation and binding to
 * a delegate adapter chosen by the item's subtype. getItemViewType maps each subtype to a number
 * from 0 to 6, and the constructor registers one delegate under each of those numbers in
 * mDelegateAdapters. RecyclerView passes that number to onCreateViewHolder and the position to
 * onBindViewHolder, and both look the delegate up in the same map. The two numberings must stay in
 * step when a row type is added.
 */
package com.lorrerel.view.main.settings;

import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.core.dynobject.DynamicObject;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;
import com.lorrerel.view.colorpick.SettingCheckDelegateAdapter;
import com.lorrerel.view.colorpick.SettingColorPickDelegateAdapter;
import com.lorrerel.view.colorpick.SettingEyeDelegateAdapter;
import com.lorrerel.view.colorpick.SettingHeaderDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.InputNumberDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.alert.ListWithCheckDelegateAdapter;
import com.lorrerel.view.colorpick.SettingListDelegateAdapter;

import java.util.List;

public final class SettingsRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion();
    private final List<DynamicObject> items;
    /**
     * Keyed by view type; SparseArrayCompat maps int keys without boxing them.
     */
    private SparseArrayCompat<ViewTypeDelegateAdapter> mDelegateAdapters = new SparseArrayCompat<>();
    private final SettingCheckDelegateAdapter mSettingCheckDelegateAdapter;
    private final SettingColorPickDelegateAdapter mSettingColorPickDelegateAdapter;
    private final SettingEyeDelegateAdapter mSettingEyeDelegateAdapter;
    private final SettingHeaderDelegateAdapter mSettingHeaderDelegateAdapter;
    private final InputNumberDelegateAdapter mSettingInputDelegateAdapter;
    private final ListWithCheckDelegateAdapter mSettingListCheckDelegateAdapter;
    private final SettingListDelegateAdapter mSettingListDelegateAdapter;

    public SettingsRvAdapter(List<DynamicObject> items) {
        this.items = items;
        this.mSettingCheckDelegateAdapter = new SettingCheckDelegateAdapter();
        this.mSettingEyeDelegateAdapter = new SettingEyeDelegateAdapter();
        // Three delegates take their row layout as a constructor argument; the others are built
        // without one.
        this.mSettingListDelegateAdapter = new SettingListDelegateAdapter(R.layout.element_setting_list);
        this.mSettingHeaderDelegateAdapter = new SettingHeaderDelegateAdapter();
        this.mSettingInputDelegateAdapter = new InputNumberDelegateAdapter(R.layout.element_full_market_operation_input_text);
        this.mSettingColorPickDelegateAdapter = new SettingColorPickDelegateAdapter();
        this.mSettingListCheckDelegateAdapter = new ListWithCheckDelegateAdapter(R.layout.element_settings_list_check);
        // Keys are put out of numeric order (2 before 1); the sparse array sorts by key, so only
        // the pairing of key and delegate matters.
        this.mDelegateAdapters.put(0, this.mSettingCheckDelegateAdapter);
        this.mDelegateAdapters.put(2, this.mSettingListDelegateAdapter);
        this.mDelegateAdapters.put(1, this.mSettingHeaderDelegateAdapter);
        this.mDelegateAdapters.put(3, this.mSettingInputDelegateAdapter);
        this.mDelegateAdapters.put(4, this.mSettingColorPickDelegateAdapter);
        this.mDelegateAdapters.put(5, this.mSettingListCheckDelegateAdapter);
        this.mDelegateAdapters.put(6, this.mSettingEyeDelegateAdapter);
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's hashCode widened to long, so it is only as stable as that hashCode,
        // and two items with equal hash codes share an id.
        return (long) this.items.get(position).hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewTypeDelegateAdapter delegateAdapter = this.mDelegateAdapters.get(viewType);
        return delegateAdapter.onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the item rather than read from the holder, and a position
        // whose type has no registered delegate is left unbound.
        ViewTypeDelegateAdapter delegateAdapter = this.mDelegateAdapters.get(getItemViewType(position));
        if (delegateAdapter != null) {
            delegateAdapter.onBindViewHolder(holder, this.items.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        DynamicObject item = this.items.get(position);
        // The checks run in this order and the first match wins, so an object that is an instance
        // of more than one of these types gets the earliest number.
        if (item instanceof DynamicObject.CheckObject) {
            return 0;
        }
        if (item instanceof DynamicObject.TextObject) {
            return 1;
        }
        if (item instanceof DynamicObject.ListObject) {
            return 2;
        }
        if (item instanceof DynamicObject.InputObject) {
            return 3;
        }
        if (item instanceof DynamicObject.ColorPickObject) {
            return 4;
        }
        if (item instanceof DynamicObject.ListWithCheckObject) {
            return 5;
        }
        if (item instanceof DynamicObject.EyeObject) {
            return 6;
        }
        // -1 marks a DynamicObject of none of these subtypes; no delegate is registered under it.
        return -1;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
