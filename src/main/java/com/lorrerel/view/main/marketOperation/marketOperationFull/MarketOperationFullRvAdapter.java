/*
 * Shows a list of DynamicObject models in a RecyclerView. Each model's subclass is turned into an
 * integer view type, and the work of creating and binding rows is handed to the delegate adapter
 * stored under that type in a sparse array. getItemViewType is the one place where models become
 * types. onCreateViewHolder and both onBindViewHolder overloads look up their delegate by that
 * type, so the keys registered in the constructor must match the numbers returned by the
 * instanceof chain. The list is stored as passed, so row positions index straight into it.
 */
package com.lorrerel.view.main.marketOperation.marketOperationFull;

import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.core.dynobject.DynamicObject;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.ButtonDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.InputAccountRiskDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.InputNumberDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.InputNumberPlusProfitDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.InputQuantityDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.ListDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.ListWithInfoDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.SideDelegateAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MarketOperationFullRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source of both the row count and the model bound at each position.
     */
    private final List<DynamicObject> items;
    /**
     * Maps each view type number to the delegate that inflates and binds rows of that type.
     */
    private SparseArrayCompat<ViewTypeDelegateAdapter> mDelegateAdapters;
    private final InputAccountRiskDelegateAdapter mInputAccountRiskDelegateAdapter;
    private final InputNumberDelegateAdapter mInputDelegateAdapter;
    private final InputQuantityDelegateAdapter mInputQuantityDelegateAdapter;
    private final ListDelegateAdapter mListDelegateAdapter;
    private final ListWithInfoDelegateAdapter mListWithInfoDelegateAdapter;
    private final InputNumberPlusProfitDelegateAdapter mInputPlusProfitDelegateAdapter;
    private final SideDelegateAdapter mSideDelegateAdapter;
    private final ButtonDelegateAdapter mButtonDelegateAdapter;

    /**
     * The only instance of the empty Companion class, because its constructor is private.
     */
    public static final MarketOperationFullRvAdapter.Companion companion = new MarketOperationFullRvAdapter.Companion();

    /**
     * Builds each delegate with its own layout resource, then stores it under its view type key. A
     * null list fails the Kotlin parameter check before anything is built.
     */
    public MarketOperationFullRvAdapter(@NotNull List<DynamicObject> items) {
        super();
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.items = items;
        this.mDelegateAdapters = new SparseArrayCompat<>();
        this.mInputAccountRiskDelegateAdapter = new InputAccountRiskDelegateAdapter(R.layout.element_full_market_operation_account_risk);
        this.mInputDelegateAdapter = new InputNumberDelegateAdapter(R.layout.element_full_market_operation_input_text);
        this.mInputQuantityDelegateAdapter = new InputQuantityDelegateAdapter(R.layout.element_full_market_operation_input_quantity);
        this.mListDelegateAdapter = new ListDelegateAdapter(R.layout.element_full_market_operation_list);
        this.mListWithInfoDelegateAdapter = new ListWithInfoDelegateAdapter(R.layout.element_full_market_operation_list_with_info);
        this.mInputPlusProfitDelegateAdapter = new InputNumberPlusProfitDelegateAdapter(R.layout.element_full_market_operation_input_text_plus_profit);
        this.mSideDelegateAdapter = new SideDelegateAdapter(R.layout.element_full_market_operation_side);
        this.mButtonDelegateAdapter = new ButtonDelegateAdapter(R.layout.element_full_market_operation_button);
        // register a delegate adapter for each view type returned by getItemViewType
        this.mDelegateAdapters.put(9, this.mInputAccountRiskDelegateAdapter);
        this.mDelegateAdapters.put(3, this.mInputDelegateAdapter);
        this.mDelegateAdapters.put(2, this.mListDelegateAdapter);
        this.mDelegateAdapters.put(7, this.mListWithInfoDelegateAdapter);
        this.mDelegateAdapters.put(4, this.mInputPlusProfitDelegateAdapter);
        this.mDelegateAdapters.put(5, this.mSideDelegateAdapter);
        this.mDelegateAdapters.put(6, this.mButtonDelegateAdapter);
        this.mDelegateAdapters.put(8, this.mInputQuantityDelegateAdapter);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The delegate is chosen by the row's view type. A position whose type has no registered
        // delegate is left unbound instead of failing.
        ViewTypeDelegateAdapter delegateAdapter = this.mDelegateAdapters.get(this.getItemViewType(position));
        if (delegateAdapter != null) {
            delegateAdapter.onBindViewHolder(holder, this.items.get(position));
        }
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position, @NotNull List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        // Non-empty payloads are passed on so the delegate can do a partial update. An empty
        // payload list falls back to the full bind in the two-argument overload.
        if (!payloads.isEmpty()) {
            ViewTypeDelegateAdapter delegateAdapter = this.mDelegateAdapters.get(this.getItemViewType(position));
            if (delegateAdapter != null) {
                delegateAdapter.onBindViewHolder(holder, this.items.get(position), payloads);
            }
        }
        else {
            this.onBindViewHolder(holder, position);
        }

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the model's hashCode widened to long, so a hash of -1 becomes -1L. Two
        // models with equal hash codes get the same id.
        return (long)this.items.get(position).hashCode();
    }

    @NotNull
    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // viewType is a value already returned by getItemViewType for some position.
        Object delegateAdapter = this.mDelegateAdapters.get(viewType);
        // Kotlin's throwNpe raises a NullPointerException, so creating a row for a type with no
        // registered delegate fails here rather than returning null.
        if (delegateAdapter == null) {
            Intrinsics.throwNpe();
        }

        return ((ViewTypeDelegateAdapter)delegateAdapter).onCreateViewHolder(parent);
    }

    @Override
    public int getItemViewType(int position) {
        DynamicObject itemModel = this.items.get(position);
        // The instanceof tests run in order and the first match wins. For example, an InputObject
        // yields 3 and is bound by mInputDelegateAdapter, and a ListWithInfoObject yields 7. A
        // model matching none of the tests gets -1.
        return itemModel instanceof DynamicObject.CheckObject ? 0 : (itemModel instanceof DynamicObject.TextObject ? 1 : (itemModel instanceof DynamicObject.ListObject ? 2 : (itemModel instanceof DynamicObject.ListWithInfoObject ? 7 : (itemModel instanceof DynamicObject.InputObject ? 3 : (itemModel instanceof DynamicObject.InputPlusProfitObject ? 4 : (itemModel instanceof DynamicObject.SliderSideObject ? 5 : (itemModel instanceof DynamicObject.ButtonObject ? 6 : (itemModel instanceof DynamicObject.InputQuantityObject ? 8 : (itemModel instanceof DynamicObject.InputAccountRiskObject ? 9 : -1)))))))));
    }

    /**
     * Has no members and cannot be created from outside. Its only instance is the static companion
     * field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
