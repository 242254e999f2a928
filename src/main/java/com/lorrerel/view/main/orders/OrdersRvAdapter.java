package com.lorrerel.view.main.orders;

import android.content.Context;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.core.models.data.BookOrder;
import com.lorrerel.core.processors.PrepareOrderFields;
import com.lorrerel.profinanceapi.models.records.OrderOperation;
import com.lorrerel.profinanceapi.models.records.Trade;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;
import com.lorrerel.utils.enums.ViewType;
import com.lorrerel.view.viewTypeDelegateAdapters.order.BookOrderDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.order.FilledOrderDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.order.WorkingOrderDelegateAdapter;

import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = {"\u0000f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010!\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\f\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u0000 ,2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001,BT\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\b\u0012/\b\u0002\u0010\n\u001a)\u0012\u001f\u0012\u001d\u0012\u0004\u0012\u00020\r\u0012\u0004\u0012\u00020\t0\f\u00a2\u0006\f\b\u000e\u0012\b\b\u000f\u0012\u0004\b\b(\u0010\u0012\u0004\u0012\u00020\u00110\u000b\u00a2\u0006\u0002\u0010\u0012J\u000e\u0010\u001c\u001a\u00020\u00112\u0006\u0010\u001d\u001a\u00020\rJ\u0006\u0010\u001e\u001a\u00020\u0011J\b\u0010\u001f\u001a\u00020\rH\u0016J\u0010\u0010 \u001a\u00020\r2\u0006\u0010!\u001a\u00020\rH\u0016J\u000e\u0010\"\u001a\u00020\u00112\u0006\u0010!\u001a\u00020\rJ\u0018\u0010#\u001a\u00020\u00112\u0006\u0010$\u001a\u00020\u00022\u0006\u0010!\u001a\u00020\rH\u0016J&\u0010#\u001a\u00020\u00112\u0006\u0010$\u001a\u00020\u00022\u0006\u0010!\u001a\u00020\r2\f\u0010%\u001a\b\u0012\u0004\u0012\u00020\t0\bH\u0016J\u0018\u0010&\u001a\u00020\u00022\u0006\u0010\'\u001a\u00020(2\u0006\u0010)\u001a\u00020\rH\u0016J\u0016\u0010*\u001a\u00020\u00112\u0006\u0010+\u001a\u00020\t2\u0006\u0010\u001d\u001a\u00020\rR\u000e\u0010\u0013\u001a\u00020\u0014X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u0014\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00170\u0016X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0018\u001a\u00020\u0019X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u0014\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bX\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u001a\u001a\u00020\u001bX\u0082\u0004\u00a2\u0006\u0002\n\u0000\u00a8\u0006-"}, d2 = {"Lcom/lorrerel/view/main/orders/OrdersRvAdapter;", "Landroidx/recyclerview/widget/RecyclerView$Adapter;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "context", "Landroid/content/Context;", "prepareOrderFields", "Lcom/lorrerel/core/models/processors/PrepareOrderFields;", "mItems", "", "", "onItemClick", "Lkotlin/Function1;", "Lkotlin/Pair;", "", "Lkotlin/ParameterName;", "name", "itemClickData", "", "(Landroid/content/Context;Lcom/lorrerel/core/models/processors/PrepareOrderFields;Ljava/util/List;Lkotlin/jvm/functions/Function1;)V", "mBookOrderDelegateAdapter", "Lcom/lorrerel/view/viewTypeDelegateAdapters/order/BookOrderDelegateAdapter;", "mDelegateAdapters", "Landroidx/collection/SparseArrayCompat;", "Lcom/lorrerel/utils/adapter/ViewTypeDelegateAdapter;", "mFilledOrderDelegateAdapter", "Lcom/lorrerel/view/viewTypeDelegateAdapters/order/FilledOrderDelegateAdapter;", "mWorkingOrderDelegateAdapter", "Lcom/lorrerel/view/viewTypeDelegateAdapters/order/WorkingOrderDelegateAdapter;", "addItem", "positionInList", "clear", "getItemCount", "getItemViewType", "position", "markItem", "onBindViewHolder", "holder", "payloads", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "viewType", "removeItem", "removedItem", "Companion", "app_SampleBrokerRelease"})
public final class OrdersRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Companion Companion = new Companion(null);
    private final List<Object> mItems;
    private SparseArrayCompat<ViewTypeDelegateAdapter> mDelegateAdapters;
    private final WorkingOrderDelegateAdapter mWorkingOrderDelegateAdapter;
    private final FilledOrderDelegateAdapter mFilledOrderDelegateAdapter;
    private final BookOrderDelegateAdapter mBookOrderDelegateAdapter;

    public OrdersRvAdapter(Context context, PrepareOrderFields prepareOrderFields, List<Object> mItems, Function1<? super Pair<Integer, ? extends Object>, Unit> onItemClick) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(prepareOrderFields, "prepareOrderFields");
        Intrinsics.checkParameterIsNotNull(mItems, "mItems");
        Intrinsics.checkParameterIsNotNull(onItemClick, "onItemClick");
        this.mItems = mItems;
        this.mDelegateAdapters = new SparseArrayCompat<>();
        this.mWorkingOrderDelegateAdapter = new WorkingOrderDelegateAdapter(context, prepareOrderFields, onItemClick);
        this.mFilledOrderDelegateAdapter = new FilledOrderDelegateAdapter(context, prepareOrderFields, onItemClick);
        this.mBookOrderDelegateAdapter = new BookOrderDelegateAdapter(context, prepareOrderFields, onItemClick);
        this.mDelegateAdapters.put(ViewType.ORDER_WORKING.getKey(), this.mWorkingOrderDelegateAdapter);
        this.mDelegateAdapters.put(ViewType.ORDER_FILLED.getKey(), this.mFilledOrderDelegateAdapter);
        this.mDelegateAdapters.put(ViewType.ORDER_BOOK.getKey(), this.mBookOrderDelegateAdapter);
    }

    public final void clear() {
        this.mWorkingOrderDelegateAdapter.clearOpenItem();
        this.mFilledOrderDelegateAdapter.clearOpenItem();
        this.mBookOrderDelegateAdapter.clearOpenItem();
    }

    public final void addItem(int positionInList) {
        notifyItemInserted(positionInList);
    }

    /** Redraws the changed row's values (payload 0), as onBindViewHolder with payloads expects. */
    public final void updateItem(int positionInList) {
        notifyItemChanged(positionInList, 0);
    }

    public final void updateAll() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        ViewTypeDelegateAdapter delegateAdapter = this.mDelegateAdapters.get(getItemViewType(position));
        if (delegateAdapter != null) {
            delegateAdapter.onBindViewHolder(holder, this.mItems.get(position));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        if (!payloads.isEmpty()) {
            if (Intrinsics.areEqual(payloads.get(0), (Object) 0)) {
                ViewTypeDelegateAdapter delegateAdapter = this.mDelegateAdapters.get(getItemViewType(position));
                if (delegateAdapter != null) {
                    delegateAdapter.onBindViewHolder(holder, this.mItems.get(position), payloads);
                }
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    public final void removeItem(Object removedItem, int positionInList) {
        Intrinsics.checkParameterIsNotNull(removedItem, "removedItem");
        this.mWorkingOrderDelegateAdapter.markItem(removedItem);
        notifyItemRemoved(positionInList);
    }

    @Override
    public int getItemCount() {
        return this.mItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        ViewTypeDelegateAdapter viewTypeDelegateAdapter = this.mDelegateAdapters.get(viewType);
        if (viewTypeDelegateAdapter == null) {
            Intrinsics.throwNpe();
        }
        return viewTypeDelegateAdapter.onCreateViewHolder(parent);
    }

    @Override
    public int getItemViewType(int position) {
        ViewType vType;
        if (!(this.mItems.get(position) instanceof OrderOperation)) {
            if (this.mItems.get(position) instanceof Trade) {
                vType = ViewType.ORDER_FILLED;
            } else if (this.mItems.get(position) instanceof BookOrder) {
                vType = ViewType.ORDER_BOOK;
            } else {
                vType = ViewType.ORDER_WORKING;
            }
        } else {
            vType = ViewType.ORDER_WORKING;
        }
        return vType.getKey();
    }

    public final void markItem(int position) {
        int viewType = getItemViewType(position);
        if (viewType == ViewType.ORDER_WORKING.getKey()) {
            this.mWorkingOrderDelegateAdapter.markItem(this.mItems.get(position));
        } else if (viewType == ViewType.ORDER_FILLED.getKey()) {
            this.mFilledOrderDelegateAdapter.markItem(this.mItems.get(position));
        } else if (viewType == ViewType.ORDER_BOOK.getKey()) {
            this.mBookOrderDelegateAdapter.markItem(this.mItems.get(position));
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = {"\u0000\u0014\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000\u00a8\u0006\t"}, d2 = {"Lcom/lorrerel/view/main/orders/OrdersRvAdapter$Companion;", "", "()V", "CHANGE_ITEM", "", "VIEW_BUTTON_CHART", "VIEW_BUTTON_CLOSE", "VIEW_BUTTON_MODIFY", "VIEW_CONTAINER", "app_SampleBrokerRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
