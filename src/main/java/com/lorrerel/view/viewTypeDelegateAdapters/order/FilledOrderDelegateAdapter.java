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

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.lorrerel.ResourceIds.ViewIds;
import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.core.processors.PrepareOrderFields;
import com.lorrerel.profinanceapi.models.records.MarketOperation;
import com.lorrerel.profinanceapi.models.records.Trade;
import com.lorrerel.utils.adapter.ItemHelper;
import com.lorrerel.utils.adapter.OrderVerifyButton;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;
import com.lorrerel.utils.extensions.TextViewExtensionsKt;
import com.lorrerel.view.customViews.CustomAlertButton;
import com.lorrerel.view.customViews.swipeLayout.SwipeRevealLayout;
import com.lorrerel.view.main.positions.GridFieldRvAdapter;

import java.util.List;

@Metadata(mv = {1, 1, 15}, d1 = "\0X\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\r\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u00012\u00020\u0002:\u0001(BD\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012-\u0010\u0007\u001a)\u0012\u001f\u0012\u001d\u0012\u0004\u0012\u00020\n\u0012\u0004\u0012\u00020\u000b0\t\u00a2\u0006\f\b\f\u0012\b\b\r\u0012\u0004\b\b(\u000e\u0012\u0004\u0012\u00020\u000f0\b\u00a2\u0006\u0002\u0010\u0010J\u0006\u0010\u001c\u001a\u00020\u000fJ\u000e\u0010\u001d\u001a\u00020\u000f2\u0006\u0010\u001e\u001a\u00020\u000bJ\u0018\u0010\u001f\u001a\u00020\u000f2\u0006\u0010 \u001a\u00020!2\u0006\u0010\u001e\u001a\u00020\u000bH\u0016J&\u0010\u001f\u001a\u00020\u000f2\u0006\u0010 \u001a\u00020!2\u0006\u0010\u001e\u001a\u00020\u000b2\f\u0010\"\u001a\b\u0012\u0004\u0012\u00020\u000b0#H\u0016J\u0010\u0010$\u001a\u00020!2\u0006\u0010%\u001a\u00020&H\u0016J\u0010\u0010'\u001a\u00020\u000f2\u0006\u0010\u001e\u001a\u00020\u000bH\u0016R\u000e\u0010\u0011\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u0012\u001a\u00020\u0013X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\u0015\"\u0004\b\u0016\u0010\u0017R8\u0010\u0007\u001a)\u0012\u001f\u0012\u001d\u0012\u0004\u0012\u00020\n\u0012\u0004\u0012\u00020\u000b0\t\u00a2\u0006\f\b\f\u0012\b\b\r\u0012\u0004\b\b(\u000e\u0012\u0004\u0012\u00020\u000f0\b\u00a2\u0006\b\n\0\u001a\u0004\b\u0018\u0010\u0019R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u001a\u0010\u001b\u00a8\u0006)", d2 = {"Lcom/lorrerel/view/viewTypeDelegateAdapters/order/FilledOrderDelegateAdapter;",
        "Lcom/lorrerel/utils/adapter/OrderVerifyButton;",
        "Lcom/lorrerel/utils/adapter/ViewTypeDelegateAdapter;", "context", "Landroid/content/Context;",
        "prepareOrderFields", "Lcom/lorrerel/core/models/processors/PrepareOrderFields;", "onItemClick",
        "Lkotlin/Function1;", "Lkotlin/Pair;", "", "", "Lkotlin/ParameterName;", "name", "itemClickData", "",
        "(Landroid/content/Context;Lcom/lorrerel/core/models/processors/PrepareOrderFields;Lkotlin/jvm/functions/Function1;)V",
        "mGridFieldSpanNumber", "mItemHelper", "Lcom/lorrerel/utils/adapter/ItemHelper;", "getMItemHelper",
        "()Lcom/lorrerel/utils/adapter/ItemHelper;", "setMItemHelper",
        "(Lcom/lorrerel/utils/adapter/ItemHelper;)V", "getOnItemClick", "()Lkotlin/jvm/functions/Function1;",
        "getPrepareOrderFields", "()Lcom/lorrerel/core/models/processors/PrepareOrderFields;", "clearOpenItem",
        "markItem", "item", "onBindViewHolder", "holder", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;",
        "payloads", "", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "onUnbindItemFromList",
        "FilledOrderViewHolder", "app_DemoRelease"})
public final class FilledOrderDelegateAdapter extends OrderVerifyButton implements ViewTypeDelegateAdapter {
   private ItemHelper mItemHelper;
   private final int gridFieldSpanNumber;
   @NotNull
   private final PrepareOrderFields prepareOrderFields;
   @NotNull
   private final Function1<Pair<Integer, ? extends Object>, Unit> onItemClick;

   @NotNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      return (RecyclerView.ViewHolder)(new FilledOrderDelegateAdapter.FilledOrderViewHolder(parent));
   }

   @NotNull
   public final ItemHelper getMItemHelper() {
      return this.mItemHelper;
   }

   @Override
   public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, @NotNull Object item) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      Intrinsics.checkParameterIsNotNull(item, "item");
      ((FilledOrderDelegateAdapter.FilledOrderViewHolder)holder).bind((Trade)item);
      this.mItemHelper.bind(((FilledOrderDelegateAdapter.FilledOrderViewHolder)holder).getContainer(), item.hashCode());
   }

   @Override
   public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, @NotNull Object item, @NotNull List<Object> payloads) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      Intrinsics.checkParameterIsNotNull(item, "item");
      Intrinsics.checkParameterIsNotNull(payloads, "payloads");
      ((FilledOrderDelegateAdapter.FilledOrderViewHolder)holder).bind((Trade)item);
   }

   public final void markItem(@NotNull Object item) {
      Intrinsics.checkParameterIsNotNull(item, "item");
      this.mItemHelper.pressItem(item.hashCode());
   }

   public final void clearOpenItem() {
      this.mItemHelper.clear();
   }

   @NotNull
   public final PrepareOrderFields getPrepareOrderFields() {
      return this.prepareOrderFields;
   }

   @NotNull
   public final Function1<Pair<Integer, ? extends Object>, Unit> getOnItemClick() {
      return this.onItemClick;
   }

   public FilledOrderDelegateAdapter(@NotNull Context context, @NotNull PrepareOrderFields prepareOrderFields, @NotNull Function1<? super Pair<Integer, ? extends Object>, Unit> onItemClick) {
      super();
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(prepareOrderFields, "prepareOrderFields");
      Intrinsics.checkParameterIsNotNull(onItemClick, "onItemClick");
      this.prepareOrderFields = prepareOrderFields;
      this.onItemClick = (Function1<Pair<Integer, ? extends Object>, Unit>) (Function1) onItemClick;
      this.gridFieldSpanNumber = context.getResources().getInteger(R.integer.list_grid_field_column_count);
      this.mItemHelper = ItemHelper.Companion.create();
      ((ItemHelper)this.mItemHelper).setOpenOnlyOne(true);
   }

   @Metadata(mv = {1, 1, 15}, d1 = "\0^\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u00104\u001a\u0002052\u0006\u00106\u001a\u000207R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\t\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\bR\u0011\u0010\u000b\u001a\u00020\f\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000eR\u0011\u0010\u000f\u001a\u00020\f\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u000eR\u001b\u0010\u0011\u001a\u00020\u00128BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0015\u0010\u0016\u001a\u0004\b\u0013\u0010\u0014R\u001b\u0010\u0017\u001a\u00020\u00188BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001b\u0010\u0016\u001a\u0004\b\u0019\u0010\u001aR\u0011\u0010\u001c\u001a\u00020\u001d\u00a2\u0006\b\n\0\u001a\u0004\b\u001e\u0010\u001fR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b \u0010!R\u0011\u0010\"\u001a\u00020#\u00a2\u0006\b\n\0\u001a\u0004\b$\u0010%R\u0011\u0010&\u001a\u00020'\u00a2\u0006\b\n\0\u001a\u0004\b(\u0010)R\u0011\u0010*\u001a\u00020+\u00a2\u0006\b\n\0\u001a\u0004\b,\u0010-R\u0011\u0010.\u001a\u00020+\u00a2\u0006\b\n\0\u001a\u0004\b/\u0010-R\u0011\u00100\u001a\u00020+\u00a2\u0006\b\n\0\u001a\u0004\b1\u0010-R\u0011\u00102\u001a\u00020+\u00a2\u0006\b\n\0\u001a\u0004\b3\u0010-\u00a8\u00068",
      d2 = {"Lcom/lorrerel/view/viewTypeDelegateAdapters/order/FilledOrderDelegateAdapter$FilledOrderViewHolder;",
            "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "parent", "Landroid/view/ViewGroup;",
            "(Lcom/lorrerel/view/viewTypeDelegateAdapters/order/FilledOrderDelegateAdapter;Landroid/view/ViewGroup;)V",
            "btnClose", "Landroid/view/View;", "getBtnClose", "()Landroid/view/View;", "btnModify", "getBtnModify",
            "container", "Landroid/widget/LinearLayout;", "getContainer", "()Landroid/widget/LinearLayout;",
            "layoutBox", "getLayoutBox", "mGridFieldRvAdapter",
            "Lcom/lorrerel/view/main/positions/GridFieldRvAdapter;", "getMGridFieldRvAdapter",
            "()Lcom/lorrerel/view/main/positions/GridFieldRvAdapter;", "mGridFieldRvAdapter$delegate",
            "Lkotlin/Lazy;", "mGridLayoutManager", "Landroidx/recyclerview/widget/GridLayoutManager;",
            "getMGridLayoutManager", "()Landroidx/recyclerview/widget/GridLayoutManager;",
            "mGridLayoutManager$delegate", "openList", "Landroidx/recyclerview/widget/RecyclerView;", "getOpenList",
            "()Landroidx/recyclerview/widget/RecyclerView;", "getParent", "()Landroid/view/ViewGroup;",
            "secondaryContainer", "Landroidx/constraintlayout/widget/ConstraintLayout;", "getSecondaryContainer",
            "()Landroidx/constraintlayout/widget/ConstraintLayout;", "swipeLayout",
            "Lcom/lorrerel/view/customViews/swipeLayout/SwipeRevealLayout;", "getSwipeLayout",
            "()Lcom/lorrerel/view/customViews/swipeLayout/SwipeRevealLayout;", "txtField0",
            "Landroid/widget/TextView;", "getTxtField0", "()Landroid/widget/TextView;", "txtField1", "getTxtField1",
            "txtField2", "getTxtField2", "txtField3", "getTxtField3", "bind", "", "item",
            "Lcom/lorrerel/profinanceapi/models/records/Trade;", "app_DemoRelease"}
   )
   public final class FilledOrderViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      private final ViewGroup parent;
      @NotNull
      private final LinearLayout container;
      @NotNull
      private final ConstraintLayout secondaryContainer;
      @NotNull
      private final TextView txtField0;
      @NotNull
      private final TextView txtField1;
      @NotNull
      private final TextView txtField2;
      @NotNull
      private final TextView txtField3;
      @NotNull
      private final RecyclerView openList;
      @NotNull
      private final LinearLayout layoutBox;
      @NotNull
      private final SwipeRevealLayout swipeLayout;
      @NotNull
      private final View btnModify;
      @NotNull
      private final View btnClose;
      private final Lazy mGridLayoutManager$delegate;
      private final Lazy mGridFieldRvAdapter$delegate;

      private final GridLayoutManager getMGridLayoutManager() {
         Lazy delegate = this.mGridLayoutManager$delegate;
         return (GridLayoutManager)delegate.getValue();
      }

      private final GridFieldRvAdapter getMGridFieldRvAdapter() {
         Lazy delegate = this.mGridFieldRvAdapter$delegate;
         return (GridFieldRvAdapter)delegate.getValue();
      }

      @NotNull
      public final ViewGroup getParent() {
         return this.parent;
      }

      @NotNull
      public final LinearLayout getContainer() {
         return this.container;
      }

      public final void bind(@NotNull Trade item) {
         Intrinsics.checkParameterIsNotNull(item, "item");
         KeyItem field0 = FilledOrderDelegateAdapter.this.getPrepareOrderFields().getOrderFilledTableColumnValue(0, item);
         KeyItem field1 = FilledOrderDelegateAdapter.this.getPrepareOrderFields().getOrderFilledTableColumnValue(1, item);
         KeyItem field2 = FilledOrderDelegateAdapter.this.getPrepareOrderFields().getOrderFilledTableColumnValue(2, item);
         KeyItem field3 = FilledOrderDelegateAdapter.this.getPrepareOrderFields().getOrderFilledTableColumnValue(3, item);
         KeyItem sideArrowInfo = FilledOrderDelegateAdapter.this.getPrepareOrderFields().getSideArrow((MarketOperation)item);
         this.txtField0.setText(field0.getValue());
         this.txtField1.setText(sideArrowInfo.getValue() + field1.getValue());
         this.txtField2.setText(field2.getValue());
         this.txtField3.setText(field3.getValue());
         this.txtField0.setId(field0.getViewId());
         this.txtField1.setId(field1.getViewId());
         this.txtField2.setId(field2.getViewId());
         this.txtField3.setId(field3.getViewId());
         this.txtField0.setTextColor(field0.getColor());
         this.txtField1.setTextColor(field1.getColor());
         this.txtField2.setTextColor(field2.getColor());
         this.txtField3.setTextColor(field3.getColor());
         Context context = this.parent.getContext();
         Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
         int arrowSize = context.getResources().getDimensionPixelSize(R.dimen.list_market_operation_arrow_size);
         TextViewExtensionsKt.setColorAndSizeOfSubstring(this.txtField1, sideArrowInfo.getValue(), sideArrowInfo.getColor(), arrowSize);
         this.secondaryContainer.setId(sideArrowInfo.getViewId());
         // Filled orders can be neither modified nor closed, so the swipe actions stay hidden
         this.btnClose.setVisibility(8);
         this.btnModify.setVisibility(8);
         this.swipeLayout.setLockDrag(true);
         // An expanded row shows its detail fields in the grid
         if (FilledOrderDelegateAdapter.this.getMItemHelper().isOpen(item.hashCode())) {
            this.getMGridFieldRvAdapter().setItems(FilledOrderDelegateAdapter.this.getPrepareOrderFields().getOrderFilledHideFields(item, FilledOrderDelegateAdapter.this.gridFieldSpanNumber));
         }

         this.container.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               FilledOrderDelegateAdapter.this.getMItemHelper().pressItem(item.hashCode());
               if (FilledOrderDelegateAdapter.this.getMItemHelper().isOpen(item.hashCode())) {
                  FilledOrderDelegateAdapter.FilledOrderViewHolder.this.getMGridFieldRvAdapter().setItems(FilledOrderDelegateAdapter.this.getPrepareOrderFields().getOrderFilledHideFields(item, FilledOrderDelegateAdapter.this.gridFieldSpanNumber));
               }

               FilledOrderDelegateAdapter.this.getOnItemClick().invoke(new Pair(0, item));
            }
         }));
      }

      @NotNull
      public final RecyclerView getOpenList() {
         return this.openList;
      }

      public FilledOrderViewHolder(@NotNull ViewGroup parent) {
         super(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_filled_order, parent, false));
         Intrinsics.checkParameterIsNotNull(parent, "parent");
         this.parent = parent;
         LinearLayout containerView = (LinearLayout)this.itemView.findViewById(ViewIds.container);
         Intrinsics.checkExpressionValueIsNotNull(containerView, "itemView.container");
         this.container = containerView;
         ConstraintLayout secondaryContainerView = (ConstraintLayout)this.itemView.findViewById(ViewIds.secondary_container);
         Intrinsics.checkExpressionValueIsNotNull(secondaryContainerView, "itemView.secondary_container");
         this.secondaryContainer = secondaryContainerView;
         TextView textView = (TextView)this.itemView.findViewById(ViewIds.txtField0);
         Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.txtField0");
         this.txtField0 = textView;
         textView = (TextView)this.itemView.findViewById(ViewIds.txtField1);
         Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.txtField1");
         this.txtField1 = textView;
         textView = (TextView)this.itemView.findViewById(ViewIds.txtField2);
         Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.txtField2");
         this.txtField2 = textView;
         textView = (TextView)this.itemView.findViewById(ViewIds.txtField3);
         Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.txtField3");
         this.txtField3 = textView;
         RecyclerView openListView = (RecyclerView)this.itemView.findViewById(ViewIds.openList);
         Intrinsics.checkExpressionValueIsNotNull(openListView, "itemView.openList");
         this.openList = openListView;
         LinearLayout layoutBoxView = (LinearLayout)this.itemView.findViewById(ViewIds.layoutBox);
         Intrinsics.checkExpressionValueIsNotNull(layoutBoxView, "itemView.layoutBox");
         this.layoutBox = layoutBoxView;
         SwipeRevealLayout swipeLayoutView = (SwipeRevealLayout)this.itemView.findViewById(ViewIds.swipe_layout);
         Intrinsics.checkExpressionValueIsNotNull(swipeLayoutView, "itemView.swipe_layout");
         this.swipeLayout = swipeLayoutView;
         View button = (View)((CustomAlertButton)this.itemView.findViewById(ViewIds.btnModify));
         Intrinsics.checkExpressionValueIsNotNull(button, "itemView.btnModify");
         this.btnModify = button;
         button = (View)((CustomAlertButton)this.itemView.findViewById(ViewIds.btnClose));
         Intrinsics.checkExpressionValueIsNotNull(button, "itemView.btnClose");
         this.btnClose = button;
         this.mGridLayoutManager$delegate = LazyKt.lazy(new Function0() {
            @NotNull
            @Override
            public final GridLayoutManager invoke() {
               Context context = FilledOrderDelegateAdapter.FilledOrderViewHolder.this.getParent().getContext();
               Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
               Context applicationContext = context.getApplicationContext();
               return new GridLayoutManager(applicationContext, FilledOrderDelegateAdapter.this.gridFieldSpanNumber);
            }
         });
         this.mGridFieldRvAdapter$delegate = LazyKt.lazy(new Function0() {
            @NotNull
            @Override
            public final GridFieldRvAdapter invoke() {
               GridFieldRvAdapter adapter = new GridFieldRvAdapter();
               adapter.setNested(true);
               FilledOrderDelegateAdapter.FilledOrderViewHolder.this.getOpenList().setHasFixedSize(true);
               FilledOrderDelegateAdapter.FilledOrderViewHolder.this.getOpenList().setItemAnimator((RecyclerView.ItemAnimator)null);
               FilledOrderDelegateAdapter.FilledOrderViewHolder.this.getOpenList().setLayoutManager((RecyclerView.LayoutManager)FilledOrderDelegateAdapter.FilledOrderViewHolder.this.getMGridLayoutManager());
               FilledOrderDelegateAdapter.FilledOrderViewHolder.this.getOpenList().setAdapter((RecyclerView.Adapter)adapter);
               return adapter;
            }
         });
      }
   }
}
