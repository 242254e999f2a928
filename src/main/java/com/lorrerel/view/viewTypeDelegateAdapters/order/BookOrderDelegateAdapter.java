/*
 * Binds book-order rows in a RecyclerView. Each row shows four column values taken from
 * PrepareOrderFields, with a side arrow placed in front of the second value, and can expand into a
 * nested grid of extra fields. The delegate creates BookOrderViewHolder instances, and on a full
 * bind it registers each row container with one ItemHelper configured with setOpenOnlyOne(true). A
 * row tap presses the order in that helper, fills the grid if the helper then reports the order
 * open, and passes a Pair of 0 and a new BookOrder to the click callback. markItem and
 * clearOpenItem let outside code change the same open state.
 */
package com.lorrerel.view.viewTypeDelegateAdapters.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.lorrerel.ViewIds;
import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.BookOrder;
import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.core.processors.PrepareOrderFields;
import com.lorrerel.profinanceapi.models.records.MarketOperation;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.utils.adapter.ItemHelper;
import com.lorrerel.utils.adapter.OrderVerifyButton;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;
import com.lorrerel.utils.extensions.TextViewExtensionsKt;
import com.lorrerel.view.customViews.CustomAlertButton;
import com.lorrerel.view.customViews.swipeLayout.SwipeRevealLayout;
import com.lorrerel.view.main.positions.GridFieldRvAdapter;

import java.util.List;

/**
 * Adapter for mapping OrderBook data.
 *
 * @param context The app context. To retrieve span for item columns
 */
public final class BookOrderDelegateAdapter extends OrderVerifyButton implements ViewTypeDelegateAdapter {

    private final PrepareOrderFields prepareOrderFields;
    /**
     * Receives every row tap as a Pair whose first element is always 0 and whose second is a
     * freshly built BookOrder.
     */
    private final Function1<Pair<Integer, ? extends Object>, Unit> onItemClick;
    /**
     * Number of columns in the nested grid, read once from an integer resource. The same number is
     * passed to getOrderBookHideFields, so the hidden-field list and the GridLayoutManager agree
     * on the column count.
     */
    private final int gridFieldSpanNumber;
    /**
     * One helper is shared by every holder this delegate creates. Its open state is keyed by hash
     * codes rather than by holder, so a recycled holder reads the state of whichever order it is
     * bound to.
     */
    private ItemHelper itemHelper;

    public BookOrderDelegateAdapter(
            @NotNull Context context,
            @NotNull PrepareOrderFields prepareOrderFields,
            @NotNull Function1<? super Pair<Integer, ? extends Object>, Unit> onItemClick) {
        super();
        this.prepareOrderFields = prepareOrderFields;
        // Java has no declaration-site variance, so the `? super` callback is stored by casting
        // through the raw Function1 type. Because of erasure, no check happens at runtime.
        this.onItemClick = (Function1<Pair<Integer, ? extends Object>, Unit>) (Function1) onItemClick;
        gridFieldSpanNumber = context.getResources().getInteger(R.integer.list_grid_field_column_count);
        itemHelper = ItemHelper.Companion.create();
        itemHelper.setOpenOnlyOne(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        return new BookOrderViewHolder(parent);
    }

    public final ItemHelper getItemHelper() {
        return itemHelper;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, @NotNull Object item) {
        // Full bind: fills the row, then registers its container with the helper under the
        // BookOrder's hashCode. The casts throw ClassCastException if this delegate is handed
        // another holder or item type.
        BookOrderViewHolder orderBookViewHolder = (BookOrderViewHolder) holder;
        BookOrder order = (BookOrder) item;
        orderBookViewHolder.bind(order);
        itemHelper.bind(orderBookViewHolder.getContainer(), item.hashCode());
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, @NotNull Object item, @NotNull List<Object> payloads) {
        BookOrderViewHolder orderBookViewHolder = (BookOrderViewHolder) holder;
        BookOrder order = (BookOrder) item;

        orderBookViewHolder.bind(order);
    }

    public final void markItem(@NotNull Object item) {
        // Uses the hashCode of the object passed in, so the result depends on whether the caller
        // passes the same object type used as the key elsewhere.
        itemHelper.pressItem(item.hashCode());
    }

    public final void clearOpenItem() {
        itemHelper.clear();
    }

    public final PrepareOrderFields getPrepareOrderFields() {
        return prepareOrderFields;
    }

    public final Function1<Pair<Integer, ? extends Object>, Unit> getOnItemClick() {
        return onItemClick;
    }

    public final class BookOrderViewHolder extends RecyclerView.ViewHolder {

        private final ViewGroup parentView;

        @NotNull
        private final LinearLayout containerLayout;

        @NotNull
        private final ConstraintLayout secondaryContainer;

        @NotNull
        private final RecyclerView openList;

        @NotNull
        private final LinearLayout layoutBox;

        @NotNull
        private final TextView txtField0;

        @NotNull
        private final TextView txtField2;

        @NotNull
        private final TextView txtField3;

        @NotNull
        private final TextView txtField1;

        @NotNull
        private final SwipeRevealLayout swipeLayout;

        @NotNull
        private final View btnModify;

        @NotNull
        private final View btnClose;

        /**
         * Both delegates are lazy, so the grid layout manager and adapter are built only when a
         * row is first shown as open.
         */
        private final Lazy gridLayoutManagerDelegate;

        /**
         * Evaluating this delegate also configures openList and attaches the adapter to it. The
         * nested list therefore has no adapter until getMGridFieldRvAdapter is first called.
         */
        private final Lazy gridFieldRvAdapterDelegate;

        public final ViewGroup getParent() {
            return this.parentView;
        }

        @NotNull
        public final LinearLayout getContainer() {
            return this.containerLayout;
        }

        @NotNull
        public final RecyclerView getOpenList() {
            return this.openList;
        }

        private final GridLayoutManager getMGridLayoutManager() {
            return (GridLayoutManager) gridLayoutManagerDelegate.getValue();
        }

        private final GridFieldRvAdapter getMGridFieldRvAdapter() {
            return (GridFieldRvAdapter) gridFieldRvAdapterDelegate.getValue();
        }

        public BookOrderViewHolder(@NotNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.element_book_order, parent, false));

            parentView = parent;
            LinearLayout containerView = (LinearLayout) this.itemView.findViewById(ViewIds.container);
            // Each check throws if the inflated layout lacks the id, so a layout change fails here
            // at creation instead of later in bind.
            Intrinsics.checkExpressionValueIsNotNull(containerView, "itemView.container");
            containerLayout = containerView;
            ConstraintLayout secondaryView = (ConstraintLayout) this.itemView.findViewById(ViewIds.secondary_container);
            Intrinsics.checkExpressionValueIsNotNull(secondaryView, "itemView.secondary_container");
            secondaryContainer = secondaryView;
            RecyclerView openListView = (RecyclerView) this.itemView.findViewById(ViewIds.openList);
            Intrinsics.checkExpressionValueIsNotNull(openListView, "itemView.openList");
            openList = openListView;
            LinearLayout layoutBoxView = (LinearLayout) this.itemView.findViewById(ViewIds.layoutBox);
            Intrinsics.checkExpressionValueIsNotNull(layoutBoxView, "itemView.layoutBox");
            layoutBox = layoutBoxView;
            TextView field0View = (TextView) this.itemView.findViewById(ViewIds.txtField0);
            Intrinsics.checkExpressionValueIsNotNull(field0View, "itemView.txtField0");
            txtField0 = field0View;
            TextView field2View = (TextView) this.itemView.findViewById(ViewIds.txtField2);
            Intrinsics.checkExpressionValueIsNotNull(field2View, "itemView.txtField2");
            txtField2 = field2View;
            TextView field3View = (TextView) this.itemView.findViewById(ViewIds.txtField3);
            Intrinsics.checkExpressionValueIsNotNull(field3View, "itemView.txtField3");
            txtField3 = field3View;
            TextView field1View = (TextView) this.itemView.findViewById(ViewIds.txtField1);
            Intrinsics.checkExpressionValueIsNotNull(field1View, "itemView.txtField1");
            txtField1 = field1View;
            SwipeRevealLayout swipeView = (SwipeRevealLayout) this.itemView.findViewById(ViewIds.swipe_layout);
            Intrinsics.checkExpressionValueIsNotNull(swipeView, "itemView.swipe_layout");
            swipeLayout = swipeView;
            CustomAlertButton modifyButton = (CustomAlertButton) this.itemView.findViewById(ViewIds.btnModify);
            Intrinsics.checkExpressionValueIsNotNull(modifyButton, "itemView.btnModify");
            btnModify = (View) modifyButton;
            CustomAlertButton closeButton = (CustomAlertButton) this.itemView.findViewById(ViewIds.btnClose);
            Intrinsics.checkExpressionValueIsNotNull(closeButton, "itemView.btnClose");
            btnClose = (View) closeButton;
            gridLayoutManagerDelegate = LazyKt.lazy(new Function0() {
                public final GridLayoutManager invoke() {
                    Context context = parentView.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
                    // Builds the layout manager with the application context instead of the
                    // parent's context, using the column count read in the outer constructor.
                    Context applicationContext = context.getApplicationContext();
                    return new GridLayoutManager(applicationContext, gridFieldSpanNumber);
                }
            });
            gridFieldRvAdapterDelegate = LazyKt.lazy(new Function0() {
                public final GridFieldRvAdapter invoke() {
                    GridFieldRvAdapter adapter = new GridFieldRvAdapter();
                    adapter.setNested(true);
                    // Settings are applied before the adapter is attached: fixed size and no item
                    // animator for the nested grid.
                    openList.setHasFixedSize(true);
                    openList.setItemAnimator(null);
                    openList.setLayoutManager(getMGridLayoutManager());
                    openList.setAdapter(adapter);
                    return adapter;
                }
            });
        }

        public final void bind(@NotNull BookOrder bookOrder) {
            final Order order = bookOrder.getOrder();
            // Indexes 0 to 3 pick the four table columns. getSideArrow supplies a separate KeyItem
            // whose text, colour and id belong to the arrow.
            KeyItem keyItem = getPrepareOrderFields().getOrderBookTableColumnValue(0, order);
            KeyItem keyItem2 = getPrepareOrderFields().getOrderBookTableColumnValue(1, order);
            KeyItem keyItem3 = getPrepareOrderFields().getOrderBookTableColumnValue(2, order);
            KeyItem keyItem4 = getPrepareOrderFields().getOrderBookTableColumnValue(3, order);
            KeyItem keyItem5 = getPrepareOrderFields().getSideArrow((MarketOperation) order);
            txtField0.setText(keyItem.getText());
            // The arrow text is prepended to column 1. The setColorAndSizeOfSubstring call below
            // then recolours and resizes only that prefix. The rest of the field keeps keyItem2's
            // colour, set below.
            txtField1.setText(keyItem5.getText() + keyItem2.getText());
            txtField2.setText(keyItem3.getText());
            txtField3.setText(keyItem4.getText());
            // The view ids are replaced on every bind with the KeyItem ids, so they follow the
            // bound order rather than the layout.
            txtField0.setId(keyItem.getId());
            txtField1.setId(keyItem2.getId());
            txtField2.setId(keyItem3.getId());
            txtField3.setId(keyItem4.getId());
            txtField0.setTextColor(keyItem.getColor());
            txtField1.setTextColor(keyItem2.getColor());
            txtField2.setTextColor(keyItem3.getColor());
            txtField3.setTextColor(keyItem4.getColor());
            Context context = parentView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
            // Arrow size in pixels, resolved from a dimension resource on each bind.
            int arrowSize = context.getResources().getDimensionPixelSize(R.dimen.list_market_operation_arrow_size);
            TextViewExtensionsKt.setColorAndSizeOfSubstring(txtField1, keyItem5.getText(), keyItem5.getColor(), arrowSize);
            secondaryContainer.setId(keyItem5.getId());
            // Both action buttons are hidden and dragging is locked, so the swipe layout never
            // reveals actions in this row.
            btnClose.setVisibility(View.GONE);
            btnModify.setVisibility(View.GONE);
            swipeLayout.setLockDrag(true);
            // The grid is refilled only for an open order. For a closed one, the grid adapter
            // keeps its earlier items, or is never created.
            if (getItemHelper().isOpen(order.hashCode())) {
                getMGridFieldRvAdapter().setItems((List) getPrepareOrderFields().getOrderBookHideFields(order, gridFieldSpanNumber));
            }
            // Toggle the expanded fields and report the click
            containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The helper state is changed first and read afterwards, so the grid is filled
                    // only if this press leaves the order open. With setOpenOnlyOne(true), the
                    // helper is configured to keep a single row open.
                    getItemHelper().pressItem(order.hashCode());
                    if (getItemHelper().isOpen(order.hashCode())) {
                        getMGridFieldRvAdapter().setItems((List) getPrepareOrderFields().getOrderBookHideFields(order, gridFieldSpanNumber));
                    }
                    // The callback gets a new BookOrder wrapping the same Order, not the instance
                    // that was bound, so code comparing identity against bound items will not
                    // match it.
                    getOnItemClick().invoke(new Pair<>(0, new BookOrder(order)));
                }
            });
        }
    }
}
