/*
 * Shows working orders as recycler rows with four column texts, a side arrow before the second
 * text, swipe and detail buttons, and an expandable grid of extra fields. The adapter holds state
 * shared by every row it creates: the click callback, the grid column count read once from
 * resources, and two open-state helpers that both key a row by its item's hashCode. Each row's
 * holder fills its texts from PrepareOrderFields and wires each button to the callback with an
 * action code and the order. It loads the extra-field grid only while the item helper reports the
 * row open. A full bind also runs the row's button check and registers the row with both helpers;
 * a container tap updates both helpers before reporting the tap.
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

import com.lorrerel.colmex.R;
import com.lorrerel.resources.ViewIds;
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
import com.lorrerel.view.customViews.swipeLayout.ViewBinderHelper;
import com.lorrerel.view.main.positions.GridFieldRvAdapter;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

/**
 * Handles the working-order view type for a delegating list adapter; the two button checks it
 * calls during binding, isShowOrderCancelModifyButton and isDeactivateOrderListButton, come from
 * the OrderVerifyButton superclass.
 */
public final class WorkingOrderDelegateAdapter extends OrderVerifyButton implements ViewTypeDelegateAdapter {

    private final Context context;
    /**
     * Column count of the extra-field grid, read once in the constructor; every holder uses it
     * both as its GridLayoutManager span count and as the count passed to
     * getOrderWorkingHideFields.
     */
    private final int mGridFieldSpanNumber;
    private final PrepareOrderFields prepareOrderFields;
    /**
     * Receives a pair of action code and order: 0 for a tap on the row container, 1 for either
     * modify button, 2 for either close button, 3 for the swipe chart button.
     */
    private final Function1<Pair<Integer, ?>, Unit> onItemClick;
    /**
     * Tracks swipe layouts under the decimal string of item.hashCode(), while mItemHelper tracks
     * expansion under the int form of the same hash, so every call here passes both helpers the
     * same hash.
     */
    private final ViewBinderHelper mBinderHelper;
    /**
     * Shared by the adapter and all its holders through getMItemHelper, so each row reads and
     * changes the same open state.
     */
    private ItemHelper mItemHelper;

    /**
     * Each null check throws before any field is set, so a null argument leaves no partly built
     * adapter. Both helpers are put into open-only-one mode so they agree on how many rows can be
     * open at once.
     */
    public WorkingOrderDelegateAdapter(@NotNull Context context, @NotNull PrepareOrderFields prepareOrderFields, @NotNull Function1<? super Pair<Integer, ?>, Unit> onItemClick) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(prepareOrderFields, "prepareOrderFields");
        Intrinsics.checkParameterIsNotNull(onItemClick, "onItemClick");
        this.context = context;
        this.prepareOrderFields = prepareOrderFields;
        this.onItemClick = (Function1<Pair<Integer, ?>, Unit>) onItemClick;
        // Read once per adapter: if the resource holds 3, every grid shows three columns and 3 is
        // passed to getOrderWorkingHideFields for every open row.
        this.mGridFieldSpanNumber = this.context.getResources().getInteger(R.integer.list_grid_field_column_count);
        this.mBinderHelper = new ViewBinderHelper();
        this.mItemHelper = ItemHelper.Companion.create();
        this.mItemHelper.setOpenOnlyOne(true);
        this.mBinderHelper.setOpenOnlyOne(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return new WorkingOrderViewHolder(parent);
    }

    public final ItemHelper getMItemHelper() {
        return this.mItemHelper;
    }

    /**
     * Expects an Order; any other item type fails the cast. Both helper keys come from
     * item.hashCode(), so two orders with equal hashes share one open state.
     */
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, @NotNull Object item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        WorkingOrderViewHolder viewHolder = (WorkingOrderViewHolder)holder;
        viewHolder.bind((Order)item);
        // Runs after bind, so it sees the row's buttons (swiped ones and the details' ones) after
        // bind's own per-order button check has run.
        this.isDeactivateOrderListButton(viewHolder.itemView);
        // An item whose hashCode is 42 gets the swipe key "42" here and the key 42 in the item
        // helper below.
        this.mBinderHelper.bind(viewHolder.getSwipeLayout(), String.valueOf(item.hashCode()));
        this.mItemHelper.bind(viewHolder.itemView, item.hashCode());
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, @NotNull Object item, @NotNull List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        ((WorkingOrderViewHolder)holder).bind((Order)item);
    }

    /**
     * Drops the item's entries from both helpers, using the same hash keys that the full bind
     * registered.
     */
    public void onUnbindItemFromList(@NotNull Object item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        this.mItemHelper.unbind(item.hashCode());
        this.mBinderHelper.unbind(String.valueOf(item.hashCode()));
    }

    /**
     * Resets both helpers together, so no row stays recorded as expanded or swiped open in one
     * helper but not the other.
     */
    public final void clearOpenItem() {
        this.mItemHelper.clear();
        this.mBinderHelper.clear();
    }

    /**
     * Applies the same press a container tap applies, then opens the swipe layout without first
     * checking isOpen the way the tap handler does.
     */
    public final void markItem(@NotNull Object item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        this.mItemHelper.pressItem(item.hashCode());
        this.mBinderHelper.openLayout(String.valueOf(item.hashCode()));
    }

    // Property metadata of the view holder's lazy delegates
    static final KProperty[] delegatedProperties = new KProperty[]{
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WorkingOrderViewHolder.class), "mGridLayoutManager",
                    "getMGridLayoutManager()Landroidx/recyclerview/widget/GridLayoutManager;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WorkingOrderViewHolder.class), "mGridFieldRvAdapter",
                    "getMGridFieldRvAdapter()Lcom/lorrerel/view/main/positions/GridFieldRvAdapter;"))
    };

    /**
     * Static accessors that let the holder and its listeners reach members of the outer adapter.
     */
    public static final GridLayoutManager getGridLayoutManagerOf(WorkingOrderDelegateAdapter.WorkingOrderViewHolder holder) {
        return holder.getMGridLayoutManager();
    }

    public static final GridFieldRvAdapter getGridFieldRvAdapterOf(WorkingOrderDelegateAdapter.WorkingOrderViewHolder holder) {
        return holder.getMGridFieldRvAdapter();
    }

    public final PrepareOrderFields getPrepareOrderFields() {
        return this.prepareOrderFields;
    }

    public final Function1<Pair<Integer, ?>, Unit> getOnItemClick() {
        return this.onItemClick;
    }

    public static final ViewBinderHelper getBinderHelperOf(WorkingOrderDelegateAdapter adapter) {
        return adapter.mBinderHelper;
    }

    public static final int getGridFieldSpanNumberOf(WorkingOrderDelegateAdapter adapter) {
        return adapter.mGridFieldSpanNumber;
    }

    /**
     * One row. Its views are looked up once in the constructor; the grid's layout manager and
     * adapter are built lazily on first use.
     */
    public final class WorkingOrderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Neither delegate runs until a getter is called, so openList has no layout manager or
         * adapter until some row is first bound or tapped while open.
         */
        private final Lazy mGridLayoutManager$delegate;
        private final Lazy mGridFieldRvAdapter$delegate;
        private final ViewGroup parent;
        @NotNull
        private final LinearLayout container;
        @NotNull
        private final ConstraintLayout secondaryContainer;
        @NotNull
        private final RecyclerView openList;
        @NotNull
        private final TextView txtField0;
        @NotNull
        private final LinearLayout layoutBox;
        @NotNull
        private final TextView txtField2;
        @NotNull
        private final TextView txtField3;
        @NotNull
        private final TextView txtField1;
        @NotNull
        private final SwipeRevealLayout swipeLayout;
        @NotNull
        private final CustomAlertButton btnModify;
        @NotNull
        private final CustomAlertButton btnClose;
        @NotNull
        private final CustomAlertButton btnSwipeChart;
        @NotNull
        private final CustomAlertButton btnSwipeModify;
        @NotNull
        private final CustomAlertButton btnSwipeClose;

        /**
         * The first call builds the manager with the adapter's column count; later calls return
         * that same instance.
         */
        private final GridLayoutManager getMGridLayoutManager() {
            Lazy delegate = this.mGridLayoutManager$delegate;
            KProperty property = delegatedProperties[0];
            return (GridLayoutManager)delegate.getValue();
        }

        /**
         * The first call also sets up openList, including attaching the layout manager, so every
         * path that fills the grid goes through this getter.
         */
        private final GridFieldRvAdapter getMGridFieldRvAdapter() {
            Lazy delegate = this.mGridFieldRvAdapter$delegate;
            KProperty property = delegatedProperties[1];
            return (GridFieldRvAdapter)delegate.getValue();
        }

        @NotNull
        public final SwipeRevealLayout getSwipeLayout() {
            return this.swipeLayout;
        }

        @NotNull
        public final ViewGroup getParent() {
            return this.parent;
        }

        @NotNull
        public final LinearLayout getContainer() {
            return this.container;
        }

        /**
         * Column indexes 0 to 3 map in order to txtField0 to txtField3; the arrow KeyItem comes
         * from the same order viewed as a MarketOperation.
         */
        public final void bind(@NotNull final Order item) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            KeyItem columnField0 = WorkingOrderDelegateAdapter.this.getPrepareOrderFields().getOrderWorkingTableColumnValue(0, (Order)item);
            KeyItem columnField1 = WorkingOrderDelegateAdapter.this.getPrepareOrderFields().getOrderWorkingTableColumnValue(1, (Order)item);
            KeyItem columnField2 = WorkingOrderDelegateAdapter.this.getPrepareOrderFields().getOrderWorkingTableColumnValue(2, (Order)item);
            KeyItem columnField3 = WorkingOrderDelegateAdapter.this.getPrepareOrderFields().getOrderWorkingTableColumnValue(3, (Order)item);
            KeyItem arrow = WorkingOrderDelegateAdapter.this.getPrepareOrderFields().getSideArrow((MarketOperation)item);
            this.txtField0.setText(columnField0.getValue());
            // The arrow text is placed before column 1. With an arrow value "X" and a column value
            // "10", the text becomes "X10", and the call below restyles only the leading "X".
            this.txtField1.setText(arrow.getValue() + columnField1.getValue());
            this.txtField2.setText(columnField2.getValue());
            this.txtField3.setText(columnField3.getValue());
            // These calls replace the layout ids of the four texts with the KeyItem ids on every
            // bind. The fields still work because they were captured in the constructor.
            this.txtField0.setId(columnField0.getId());
            this.txtField1.setId(columnField1.getId());
            this.txtField2.setId(columnField2.getId());
            this.txtField3.setId(columnField3.getId());
            this.txtField0.setTextColor(columnField0.getColor());
            this.txtField1.setTextColor(columnField1.getColor());
            this.txtField2.setTextColor(columnField2.getColor());
            this.txtField3.setTextColor(columnField3.getColor());
            Context context = this.parent.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
            // The arrow's size in pixels, passed to setColorAndSizeOfSubstring together with the
            // arrow's own color.
            int arrowSize = context.getResources().getDimensionPixelSize(R.dimen.list_market_operation_arrow_size);
            TextViewExtensionsKt.setColorAndSizeOfSubstring(this.txtField1, arrow.getValue(), arrow.getColor(), arrowSize);
            // The secondary container takes the arrow's id, replacing its layout id the same way
            // the text views do.
            this.secondaryContainer.setId(arrow.getId());
            // Runs the per-order button check on this row before the listeners are attached.
            WorkingOrderDelegateAdapter.this.isShowOrderCancelModifyButton(this.itemView, (Order)item);
            // Listeners are reset on every bind so each one captures the order now shown; a reused
            // holder would otherwise report the previous order.
            this.btnSwipeModify.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    WorkingOrderDelegateAdapter.this.getOnItemClick().invoke(new Pair(1, item));
                }
            }));
            // Closes this row's swipe layout before reporting action 2, so the row is already shut
            // when the callback runs.
            this.btnSwipeClose.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    WorkingOrderDelegateAdapter.getBinderHelperOf(WorkingOrderDelegateAdapter.this).closeLayout(String.valueOf(item.hashCode()));
                    WorkingOrderDelegateAdapter.this.getOnItemClick().invoke(new Pair(2, item));
                }
            }));
            // The detail modify button reports the same action code, 1, as the swipe modify
            // button.
            this.btnModify.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    WorkingOrderDelegateAdapter.this.getOnItemClick().invoke(new Pair(1, item));
                }
            }));
            // Action code 3 is reported only by this swipe button.
            this.btnSwipeChart.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    WorkingOrderDelegateAdapter.this.getOnItemClick().invoke(new Pair(3, item));
                }
            }));
            // Collapses the row in the item helper and calls closeOthers with this row's swipe
            // key, then reports action 2 like the swipe close button.
            this.btnClose.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    WorkingOrderDelegateAdapter.this.getMItemHelper().closeItem(item.hashCode());
                    WorkingOrderDelegateAdapter.getBinderHelperOf(WorkingOrderDelegateAdapter.this).closeOthers(new String[]{String.valueOf(item.hashCode())});
                    WorkingOrderDelegateAdapter.this.getOnItemClick().invoke(new Pair(2, item));
                }
            }));
            // The grid is refilled only for a row the item helper reports open; a closed row keeps
            // whatever items its grid adapter already holds. The first open bind also builds the
            // grid adapter.
            if (WorkingOrderDelegateAdapter.this.getMItemHelper().isOpen(item.hashCode())) {
                this.getMGridFieldRvAdapter().setItems(WorkingOrderDelegateAdapter.this.getPrepareOrderFields().getOrderWorkingHideFields((Order)item, WorkingOrderDelegateAdapter.getGridFieldSpanNumberOf(WorkingOrderDelegateAdapter.this)));
            }

            // The tap handler orders its steps so the callback sees the updated state: it presses
            // the item, refreshes the grid if the row is now open, syncs the swipe layout, and
            // then reports action 0.
            this.container.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    WorkingOrderDelegateAdapter.this.getMItemHelper().pressItem(item.hashCode());
                    // isOpen is read after pressItem, so this branch reflects the state the press
                    // just produced.
                    if (WorkingOrderDelegateAdapter.this.getMItemHelper().isOpen(item.hashCode())) {
                        WorkingOrderDelegateAdapter.getGridFieldRvAdapterOf(WorkingOrderViewHolder.this).setItems(WorkingOrderDelegateAdapter.this.getPrepareOrderFields().getOrderWorkingHideFields((Order)item, WorkingOrderDelegateAdapter.getGridFieldSpanNumberOf(WorkingOrderDelegateAdapter.this)));
                    }

                    // The swipe layout is closed first and then reopened only if the row is open.
                    // Its final state therefore matches the item helper whichever state it started
                    // in.
                    WorkingOrderDelegateAdapter.getBinderHelperOf(WorkingOrderDelegateAdapter.this).closeLayout(String.valueOf(item.hashCode()));
                    if (WorkingOrderDelegateAdapter.this.getMItemHelper().isOpen(item.hashCode())) {
                        WorkingOrderDelegateAdapter.getBinderHelperOf(WorkingOrderDelegateAdapter.this).openLayout(String.valueOf(item.hashCode()));
                    } else {
                        // On collapse, closeOthers is called with this row's key instead of
                        // reopening it.
                        WorkingOrderDelegateAdapter.getBinderHelperOf(WorkingOrderDelegateAdapter.this).closeOthers(new String[]{String.valueOf(item.hashCode())});
                    }

                    WorkingOrderDelegateAdapter.this.getOnItemClick().invoke(new Pair(0, item));
                }
            }));
        }

        @NotNull
        public final RecyclerView getOpenList() {
            return this.openList;
        }

        /**
         * The layout is inflated without attaching it to parent, because RecyclerView attaches
         * rows itself. The null check runs only after super, because the super call must come
         * first; a null parent would already have thrown in parent.getContext().
         */
        public WorkingOrderViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_working_order, parent, false));
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            this.parent = parent;
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            // Each lookup is followed by a check that throws if the inflated layout lacks the
            // view, so a layout change fails when the holder is created rather than later during
            // binding.
            LinearLayout container = (LinearLayout)itemView.findViewById(ViewIds.container);
            Intrinsics.checkExpressionValueIsNotNull(container, "itemView.container");
            this.container = container;
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            ConstraintLayout secondaryContainer = (ConstraintLayout)itemView.findViewById(ViewIds.secondary_container);
            Intrinsics.checkExpressionValueIsNotNull(secondaryContainer, "itemView.secondary_container");
            this.secondaryContainer = secondaryContainer;
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            RecyclerView openList = (RecyclerView)itemView.findViewById(ViewIds.openList);
            Intrinsics.checkExpressionValueIsNotNull(openList, "itemView.openList");
            this.openList = openList;
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView txtField0 = (TextView)itemView.findViewById(ViewIds.txtField0);
            Intrinsics.checkExpressionValueIsNotNull(txtField0, "itemView.txtField0");
            this.txtField0 = txtField0;
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            LinearLayout layoutBox = (LinearLayout)itemView.findViewById(ViewIds.layoutBox);
            Intrinsics.checkExpressionValueIsNotNull(layoutBox, "itemView.layoutBox");
            this.layoutBox = layoutBox;
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView txtField2 = (TextView)itemView.findViewById(ViewIds.txtField2);
            Intrinsics.checkExpressionValueIsNotNull(txtField2, "itemView.txtField2");
            this.txtField2 = txtField2;
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView txtField3 = (TextView)itemView.findViewById(ViewIds.txtField3);
            Intrinsics.checkExpressionValueIsNotNull(txtField3, "itemView.txtField3");
            this.txtField3 = txtField3;
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView txtField1 = (TextView)itemView.findViewById(ViewIds.txtField1);
            Intrinsics.checkExpressionValueIsNotNull(txtField1, "itemView.txtField1");
            this.txtField1 = txtField1;
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            SwipeRevealLayout swipeLayout = (SwipeRevealLayout)itemView.findViewById(ViewIds.swipe_layout);
            Intrinsics.checkExpressionValueIsNotNull(swipeLayout, "itemView.swipe_layout");
            this.swipeLayout = swipeLayout;
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            CustomAlertButton btnModify = (CustomAlertButton)itemView.findViewById(ViewIds.btnModify);
            Intrinsics.checkExpressionValueIsNotNull(btnModify, "itemView.btnModify");
            this.btnModify = btnModify;
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            CustomAlertButton btnClose = (CustomAlertButton)itemView.findViewById(ViewIds.btnClose);
            Intrinsics.checkExpressionValueIsNotNull(btnClose, "itemView.btnClose");
            this.btnClose = btnClose;
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            CustomAlertButton btnSwipeChart = (CustomAlertButton)itemView.findViewById(ViewIds.btnSwipeChart);
            Intrinsics.checkExpressionValueIsNotNull(btnSwipeChart, "itemView.btnSwipeChart");
            this.btnSwipeChart = btnSwipeChart;
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            // The modify swipe button is the layout's btnSwipe0 and the close swipe button is
            // btnSwipe1; the listeners in bind depend on this mapping.
            CustomAlertButton btnSwipeModify = (CustomAlertButton)itemView.findViewById(ViewIds.btnSwipe0);
            Intrinsics.checkExpressionValueIsNotNull(btnSwipeModify, "itemView.btnSwipe0");
            this.btnSwipeModify = btnSwipeModify;
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            CustomAlertButton btnSwipeClose = (CustomAlertButton)itemView.findViewById(ViewIds.btnSwipe1);
            Intrinsics.checkExpressionValueIsNotNull(btnSwipeClose, "itemView.btnSwipe1");
            this.btnSwipeClose = btnSwipeClose;
            // The manager is built with the application context and the adapter's shared column
            // count, so each grid has the same number of columns as the others.
            this.mGridLayoutManager$delegate = LazyKt.lazy(new Function0<GridLayoutManager>() {
                @NotNull
                @Override
                public final GridLayoutManager invoke() {
                    Context context = WorkingOrderViewHolder.this.getParent().getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
                    Context applicationContext = context.getApplicationContext();
                    int spanCount = WorkingOrderDelegateAdapter.getGridFieldSpanNumberOf(WorkingOrderDelegateAdapter.this);
                    return new GridLayoutManager(applicationContext, spanCount);
                }
            });
            // The grid adapter is made selectable. Fixed size and a null item animator stop
            // refills from animating inside the row. Calling the layout-manager getter here means
            // building the adapter also builds the manager, so openList gets both together.
            this.mGridFieldRvAdapter$delegate = LazyKt.lazy(new Function0<GridFieldRvAdapter>() {
                @NotNull
                @Override
                public final GridFieldRvAdapter invoke() {
                    GridFieldRvAdapter gridFieldRvAdapter = new GridFieldRvAdapter();
                    gridFieldRvAdapter.setSelectable(true);
                    WorkingOrderViewHolder.this.getOpenList().setHasFixedSize(true);
                    WorkingOrderViewHolder.this.getOpenList().setItemAnimator((RecyclerView.ItemAnimator)null);
                    WorkingOrderViewHolder.this.getOpenList().setLayoutManager((RecyclerView.LayoutManager)WorkingOrderDelegateAdapter.getGridLayoutManagerOf(WorkingOrderViewHolder.this));
                    WorkingOrderViewHolder.this.getOpenList().setAdapter((RecyclerView.Adapter)gridFieldRvAdapter);
                    return gridFieldRvAdapter;
                }
            });
        }
    }
}
