package com.lorrerel.view.viewTypeDelegateAdapters.watchlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.lorrerel.core.models.data.WatchListItem;
import com.lorrerel.core.models.data.WatchlistKeyItem;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.accountrules.AccountRules;
import com.lorrerel.utils.AccessUtil;
import com.lorrerel.utils.adapter.SelectableItem;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;
import com.lorrerel.utils.extensions.RecyclerViewExtensionsKt;
import com.lorrerel.view.customViews.CustomAlertButton;
import com.lorrerel.view.customViews.swipeLayout.SwipeRevealLayout;
import com.lorrerel.view.customViews.swipeLayout.ViewBinderHelper;
import com.lorrerel.view.main.watchlist.WatchlistInnerRvAdapter;

import java.util.ArrayList;
import java.util.List;

@Metadata(
        mv = {1, 1, 15},
        d1 = "\0b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010!\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\0 *2\u00020\u0001:\u0002*+B\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u001c\u001a\u00020\u000f2\u0006\u0010\u000e\u001a\u00020\nJ\u0018\u0010\u001d\u001a\u00020\u000f2\u0006\u0010\u001e\u001a\u00020\u001f2\u0006\u0010\u000e\u001a\u00020 H\u0016J&\u0010\u001d\u001a\u00020\u000f2\u0006\u0010\u001e\u001a\u00020\u001f2\u0006\u0010\u000e\u001a\u00020 2\f\u0010!\u001a\b\u0012\u0004\u0012\u00020 0\"H\u0016J\u0010\u0010#\u001a\u00020\u001f2\u0006\u0010$\u001a\u00020%H\u0016J\u0010\u0010&\u001a\u00020\u000f2\u0006\u0010\u000e\u001a\u00020 H\u0016J\u0016\u0010'\u001a\u00020\u000f2\u0006\u0010(\u001a\u00020\n2\u0006\u0010)\u001a\u00020\u0019R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0RA\u0010\u0007\u001a)\u0012\u001f\u0012\u001d\u0012\u0004\u0012\u00020\n\u0012\u0004\u0012\u00020\u000b0\t\u00a2\u0006\f\b\f\u0012\b\b\r\u0012\u0004\b\b(\u000e\u0012\u0004\u0012\u00020\u000f0\bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0013R5\u0010\u0014\u001a\u001d\u0012\u0013\u0012\u00110\u0015\u00a2\u0006\f\b\f\u0012\b\b\r\u0012\u0004\b\b(\u000e\u0012\u0004\u0012\u00020\u000f0\bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\u0011\"\u0004\b\u0017\u0010\u0013RA\u0010\u0018\u001a)\u0012\u001f\u0012\u001d\u0012\u0004\u0012\u00020\u0019\u0012\u0004\u0012\u00020\u00150\t\u00a2\u0006\f\b\f\u0012\b\b\r\u0012\u0004\b\b(\u000e\u0012\u0004\u0012\u00020\u000f0\bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001a\u0010\u0011\"\u0004\b\u001b\u0010\u0013\u00a8\u0006,",
        d2 = {"Lcom/lorrerel/view/viewTypeDelegateAdapters/watchlist/WatchlistDelegateAdapter;", "Lcom/lorrerel/utils/adapter/ViewTypeDelegateAdapter;", "()V", "mBinderHelper", "Lcom/lorrerel/view/customViews/swipeLayout/ViewBinderHelper;", "mOpenListHelper", "Lcom/lorrerel/utils/adapter/SelectItem;", "onColumnButtonPress", "Lkotlin/Function1;", "Lkotlin/Pair;", "Lcom/lorrerel/profinanceapi/models/records/SymbolInfo;", "Lcom/lorrerel/core/models/data/WatchlistKeyItem;", "Lkotlin/ParameterName;", "name", "item", "", "getOnColumnButtonPress", "()Lkotlin/jvm/functions/Function1;", "setOnColumnButtonPress", "(Lkotlin/jvm/functions/Function1;)V", "onItemPress", "Lcom/lorrerel/core/models/data/WatchListItem;", "getOnItemPress", "setOnItemPress", "onSwipeButtonPress", "", "getOnSwipeButtonPress", "setOnSwipeButtonPress", "markItem", "onBindViewHolder", "holder", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "", "payloads", "", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "onUnbindItemFromList", "removeItem", "removedSymbolInfo", "position", "Companion", "ViewHolder", "app_SampleRelease"}
)
public final class WatchlistDelegateAdapter implements ViewTypeDelegateAdapter {
   private final ViewBinderHelper mBinderHelper = new ViewBinderHelper();
   private final SelectableItem mOpenListHelper = new SelectableItem();
   private Function1<? super Pair<SymbolInfo, WatchlistKeyItem>, Unit> onColumnButtonPress;
   private Function1<? super WatchListItem, Unit> onItemPress;
   private Function1<? super Pair<Integer, WatchListItem>, Unit> onSwipeButtonPress;
   public static final WatchlistDelegateAdapter.Companion Companion = new WatchlistDelegateAdapter.Companion((DefaultConstructorMarker)null);

   public final Function1<Pair<SymbolInfo, WatchlistKeyItem>, Unit> getOnColumnButtonPress() {
      return (Function1<Pair<SymbolInfo, WatchlistKeyItem>, Unit>)(Function1)this.onColumnButtonPress;
   }

   public final void setOnColumnButtonPress(Function1<? super Pair<SymbolInfo, WatchlistKeyItem>, Unit> onColumnButtonPress) {
      Intrinsics.checkParameterIsNotNull(onColumnButtonPress, "<set-?>");
      this.onColumnButtonPress = onColumnButtonPress;
   }

   public final Function1<WatchListItem, Unit> getOnItemPress() {
      return (Function1<WatchListItem, Unit>)(Function1)this.onItemPress;
   }

   public final void setOnItemPress(Function1<? super WatchListItem, Unit> onItemPress) {
      Intrinsics.checkParameterIsNotNull(onItemPress, "<set-?>");
      this.onItemPress = onItemPress;
   }

   public final Function1<Pair<Integer, WatchListItem>, Unit> getOnSwipeButtonPress() {
      return (Function1<Pair<Integer, WatchListItem>, Unit>)(Function1)this.onSwipeButtonPress;
   }

   public final void setOnSwipeButtonPress(Function1<? super Pair<Integer, WatchListItem>, Unit> onSwipeButtonPress) {
      Intrinsics.checkParameterIsNotNull(onSwipeButtonPress, "<set-?>");
      this.onSwipeButtonPress = onSwipeButtonPress;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      final WatchlistDelegateAdapter.ViewHolder viewHolder = new WatchlistDelegateAdapter.ViewHolder(parent);
      // Swipe button codes: 1 option master, 2 market depth, 3 order entry, 4 remove
      viewHolder.getBtnOptionMaster().setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            WatchlistDelegateAdapter.this.getOnSwipeButtonPress().invoke(new Pair<>(1, viewHolder.getItem()));
            WatchlistDelegateAdapter.this.mBinderHelper.closeLayout(String.valueOf(viewHolder.getItem().getSymbolInfo().hashCode()));
         }
      }));
      viewHolder.getBtnRemove().setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            WatchlistDelegateAdapter.this.getOnSwipeButtonPress().invoke(new Pair<>(4, viewHolder.getItem()));
         }
      }));
      viewHolder.getBtnOrderEntry().setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            WatchlistDelegateAdapter.this.getOnSwipeButtonPress().invoke(new Pair<>(3, viewHolder.getItem()));
            WatchlistDelegateAdapter.this.mBinderHelper.closeLayout(String.valueOf(viewHolder.getItem().getSymbolInfo().hashCode()));
         }
      }));
      viewHolder.getBtnMarketDepth().setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            WatchlistDelegateAdapter.this.getOnSwipeButtonPress().invoke(new Pair<>(2, viewHolder.getItem()));
            WatchlistDelegateAdapter.this.mBinderHelper.closeLayout(String.valueOf(viewHolder.getItem().getSymbolInfo().hashCode()));
         }
      }));
      viewHolder.getContainer().setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            WatchlistDelegateAdapter.this.getOnItemPress().invoke(viewHolder.getItem());
         }
      }));
      return (RecyclerView.ViewHolder)viewHolder;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item, List<Object> payloads) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      Intrinsics.checkParameterIsNotNull(item, "item");
      Intrinsics.checkParameterIsNotNull(payloads, "payloads");
      WatchlistDelegateAdapter.ViewHolder viewHolder = (WatchlistDelegateAdapter.ViewHolder)holder;
      viewHolder.update((WatchListItem)item);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      Intrinsics.checkParameterIsNotNull(item, "item");
      WatchlistDelegateAdapter.ViewHolder viewHolder = (WatchlistDelegateAdapter.ViewHolder)holder;
      WatchListItem it = (WatchListItem)item;
      viewHolder.bind(it);
      this.mBinderHelper.bind(viewHolder.getSwipeLayout(), String.valueOf(it.getSymbolInfo().hashCode()));
      this.mOpenListHelper.bind((View)viewHolder.getContainer(), it.getSymbolInfo().hashCode());
   }

   public final void markItem(SymbolInfo item) {
      Intrinsics.checkParameterIsNotNull(item, "item");
      this.mOpenListHelper.pressItem(item.hashCode());
   }

   public final void removeItem(SymbolInfo removedSymbolInfo, int position) {
      Intrinsics.checkParameterIsNotNull(removedSymbolInfo, "removedSymbolInfo");
      this.mOpenListHelper.unbind(removedSymbolInfo.hashCode());
      this.mBinderHelper.unbind(String.valueOf(removedSymbolInfo.hashCode()));
   }

   public WatchlistDelegateAdapter() {
      this.onItemPress = NoOpItemAction.INSTANCE;
      this.onSwipeButtonPress = NoOpIndexedItemAction.INSTANCE;
      this.onColumnButtonPress = NoOpPairAction.INSTANCE;
      this.mOpenListHelper.setOpenOnlyOne(true);
      this.mBinderHelper.setOpenOnlyOne(true);
   }

   @Metadata(
           mv = {1, 1, 15},
           d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\b",
           d2 = {"Lcom/lorrerel/view/viewTypeDelegateAdapters/watchlist/WatchlistDelegateAdapter$Companion;", "", "()V", "VIEW_BUTTON_MARKET_DEPTH", "", "VIEW_BUTTON_OPTION_MASTER", "VIEW_BUTTON_ORDER_ENTRY", "VIEW_BUTTON_REMOVE", "app_SampleRelease"}
   )
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }

   @Metadata(
           mv = {1, 1, 15},
           d1 = "\0b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\b\u0086\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u00102\u001a\u0002032\u0006\u0010\u0018\u001a\u00020\u0019J\u000e\u00104\u001a\u0002032\u0006\u0010\u0018\u001a\u00020\u0019R\u0014\u0010\u0005\u001a\u00020\u0006X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0014\u0010\t\u001a\u00020\u0006X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\bR\u0014\u0010\u000b\u001a\u00020\u0006X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\bR\u0014\u0010\r\u001a\u00020\u0006X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\bR\u0014\u0010\u000f\u001a\u00020\u0010X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u0012R\u0014\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\u00150\u0014X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0017X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u0018\u001a\u00020\u0019X\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001a\u0010\u001b\"\u0004\b\u001c\u0010\u001dR\u001b\u0010\u001e\u001a\u00020\u001f8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\"\u0010#\u001a\u0004\b \u0010!R\u001b\u0010$\u001a\u00020%8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b(\u0010#\u001a\u0004\b&\u0010'R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b)\u0010*R\u0014\u0010+\u001a\u00020,X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b-\u0010.R\u000e\u0010/\u001a\u000200X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u00101\u001a\u000200X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u00065",
           d2 = {"Lcom/lorrerel/view/viewTypeDelegateAdapters/watchlist/WatchlistDelegateAdapter$ViewHolder;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "parent", "Landroid/view/ViewGroup;", "(Lcom/lorrerel/view/viewTypeDelegateAdapters/watchlist/WatchlistDelegateAdapter;Landroid/view/ViewGroup;)V", "btnMarketDepth", "Lcom/lorrerel/view/customViews/CustomAlertButton;", "getBtnMarketDepth$app_SampleRelease", "()Lcom/lorrerel/view/customViews/CustomAlertButton;", "btnOptionMaster", "getBtnOptionMaster$app_SampleRelease", "btnOrderEntry", "getBtnOrderEntry$app_SampleRelease", "btnRemove", "getBtnRemove$app_SampleRelease", "container", "Landroidx/constraintlayout/widget/ConstraintLayout;", "getContainer$app_SampleRelease", "()Landroidx/constraintlayout/widget/ConstraintLayout;", "innerItems", "", "Lcom/lorrerel/core/models/data/WatchlistKeyItem;", "innerList", "Landroidx/recyclerview/widget/RecyclerView;", "item", "Lcom/lorrerel/core/models/data/WatchListItem;", "getItem", "()Lcom/lorrerel/core/models/data/WatchListItem;", "setItem", "(Lcom/lorrerel/core/models/data/WatchListItem;)V", "mLayoutManager", "Landroidx/recyclerview/widget/GridLayoutManager;", "getMLayoutManager", "()Landroidx/recyclerview/widget/GridLayoutManager;", "mLayoutManager$delegate", "Lkotlin/Lazy;", "mWatchlistInnerRvAdapter", "Lcom/lorrerel/view/main/watchlist/WatchlistInnerRvAdapter;", "getMWatchlistInnerRvAdapter", "()Lcom/lorrerel/view/main/watchlist/WatchlistInnerRvAdapter;", "mWatchlistInnerRvAdapter$delegate", "getParent", "()Landroid/view/ViewGroup;", "swipeLayout", "Lcom/lorrerel/view/customViews/swipeLayout/SwipeRevealLayout;", "getSwipeLayout$app_SampleRelease", "()Lcom/lorrerel/view/customViews/swipeLayout/SwipeRevealLayout;", "txtDescription", "Landroid/widget/TextView;", "txtSymbolName", "bind", "", "update", "app_SampleRelease"}
   )
   public final class ViewHolder extends RecyclerView.ViewHolder {
      static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WatchlistDelegateAdapter.ViewHolder.class), "mLayoutManager", "getMLayoutManager()Landroidx/recyclerview/widget/GridLayoutManager;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WatchlistDelegateAdapter.ViewHolder.class), "mWatchlistInnerRvAdapter", "getMWatchlistInnerRvAdapter()Lcom/lorrerel/view/main/watchlist/WatchlistInnerRvAdapter;"))};
      private final ConstraintLayout container;
      private final TextView txtSymbolName;
      private final TextView txtDescription;
      private final SwipeRevealLayout swipeLayout;
      private final RecyclerView innerList;
      private final List<WatchlistKeyItem> innerItems;
      private final CustomAlertButton btnOptionMaster;
      private final CustomAlertButton btnRemove;
      private final CustomAlertButton btnOrderEntry;
      private final CustomAlertButton btnMarketDepth;
      private final Lazy mLayoutManager$delegate;
      private final Lazy mWatchlistInnerRvAdapter$delegate;
      private final ViewGroup parent;
      public WatchListItem item;

      public final ConstraintLayout getContainer() {
         return this.container;
      }

      public final SwipeRevealLayout getSwipeLayout() {
         return this.swipeLayout;
      }

      public final CustomAlertButton getBtnOptionMaster() {
         return this.btnOptionMaster;
      }

      public final CustomAlertButton getBtnRemove() {
         return this.btnRemove;
      }

      public final CustomAlertButton getBtnOrderEntry() {
         return this.btnOrderEntry;
      }

      public final CustomAlertButton getBtnMarketDepth() {
         return this.btnMarketDepth;
      }

      private final GridLayoutManager getMLayoutManager() {
         Lazy delegate = this.mLayoutManager$delegate;
         KProperty property = $$delegatedProperties[0];
         return (GridLayoutManager)delegate.getValue();
      }

      private final WatchlistInnerRvAdapter getMWatchlistInnerRvAdapter() {
         Lazy delegate = this.mWatchlistInnerRvAdapter$delegate;
         KProperty property = $$delegatedProperties[1];
         return (WatchlistInnerRvAdapter)delegate.getValue();
      }

      public final ViewGroup getParent() {
         return this.parent;
      }

      public final WatchListItem getItem() {
         WatchListItem item = this.item;
         if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
         }

         return item;
      }

      public final void bind(WatchListItem item) {
         Intrinsics.checkParameterIsNotNull(item, "item");
         this.item = item;
         this.innerItems.clear();
         this.innerItems.addAll(CollectionsKt.drop(item.getKeys(), 2));
         TextView symbolNameView = this.txtSymbolName;
         WatchlistKeyItem symbolKey = (WatchlistKeyItem)CollectionsKt.getOrNull(item.getKeys(), 0);
         String text = symbolKey != null ? symbolKey.getText() : null;
         if (text == null) {
            text = "";
         }

         symbolNameView.setText(text);
         WatchlistKeyItem colorKey = (WatchlistKeyItem)CollectionsKt.getOrNull(item.getKeys(), 0);
         this.txtSymbolName.setTextColor(colorKey != null ? colorKey.getColor() : -1);
         WatchlistKeyItem idKey = (WatchlistKeyItem)CollectionsKt.getOrNull(item.getKeys(), 0);
         this.txtSymbolName.setId(idKey != null ? idKey.getId() : -1);
         this.swipeLayout.setContentDescription(item.getSymbolInfo().getDescription());
         TextView descriptionView = this.txtDescription;
         WatchlistKeyItem descriptionKey = item.getDescriptionKey();
         text = descriptionKey != null ? descriptionKey.getText() : null;
         if (text == null) {
            text = "";
         }

         descriptionView.setText(text);
         WatchlistKeyItem descriptionIdKey = item.getDescriptionKey();
         this.txtDescription.setId(descriptionIdKey != null ? descriptionIdKey.getId() : -1);
         ((View)this.btnMarketDepth).setVisibility(AccessUtil.isAllowTrade$default(AccessUtil.INSTANCE, item.getSymbolInfo(), ServerApi.Companion.getRepositoryManager().getAccountManager().getAccount(), null, null, 12, null) ? 0 : 8);
         View optionMasterView = (View)this.btnOptionMaster;
         Account account = ServerApi.Companion.getRepositoryManager().getAccountManager().getAccount();
         AccountRules rules;
         boolean allowTimeSales;
         if (account != null && (rules = account.getRules()) != null) {
            allowTimeSales = rules.getAllowTimeSales();
         } else {
            allowTimeSales = false;
         }

         // Option master is shown only when allowed by the account rules and the symbol has option chains (attributes)
         optionMasterView.setVisibility(!allowTimeSales || item.getSymbolInfo().getInstrument().getAttributes().isEmpty() ? 8 : 0);
         this.getMWatchlistInnerRvAdapter().clear();
      }

      public final void update(WatchListItem item) {
         Intrinsics.checkParameterIsNotNull(item, "item");
         this.item = item;
         this.innerItems.clear();
         this.innerItems.addAll(CollectionsKt.drop(item.getKeys(), 2));
         RecyclerViewExtensionsKt.updateVisibleItem(this.innerList, 0);
      }

      public ViewHolder(ViewGroup parent) {
         super(LayoutInflater.from(parent.getContext()).inflate(com.lorrerel.colmex.R.layout.element_watchlist, parent, false));
         this.parent = parent;
         this.innerItems = (List)(new ArrayList());
         View view = this.itemView;
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
         ConstraintLayout containerLayout = (ConstraintLayout)view.findViewById(com.lorrerel.R.id.container);
         Intrinsics.checkExpressionValueIsNotNull(containerLayout, "itemView.container");
         this.container = containerLayout;
         view = this.itemView;
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
         TextView symbolNameView = (TextView)view.findViewById(com.lorrerel.R.id.txtSymbolName);
         Intrinsics.checkExpressionValueIsNotNull(symbolNameView, "itemView.txtSymbolName");
         this.txtSymbolName = symbolNameView;
         view = this.itemView;
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
         TextView descriptionView = (TextView)view.findViewById(com.lorrerel.R.id.txtDescription);
         Intrinsics.checkExpressionValueIsNotNull(descriptionView, "itemView.txtDescription");
         this.txtDescription = descriptionView;
         view = this.itemView;
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
         SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout)view.findViewById(com.lorrerel.R.id.swipe_layout);
         Intrinsics.checkExpressionValueIsNotNull(swipeRevealLayout, "itemView.swipe_layout");
         this.swipeLayout = swipeRevealLayout;
         view = this.itemView;
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
         RecyclerView innerRecyclerView = (RecyclerView)view.findViewById(com.lorrerel.R.id.innerItems);
         Intrinsics.checkExpressionValueIsNotNull(innerRecyclerView, "itemView.innerItems");
         this.innerList = innerRecyclerView;
         view = this.itemView;
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
         CustomAlertButton optionMasterButton = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnOptionMaster);
         Intrinsics.checkExpressionValueIsNotNull(optionMasterButton, "itemView.btnOptionMaster");
         this.btnOptionMaster = optionMasterButton;
         view = this.itemView;
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
         CustomAlertButton removeButton = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnRemove);
         Intrinsics.checkExpressionValueIsNotNull(removeButton, "itemView.btnRemove");
         this.btnRemove = removeButton;
         view = this.itemView;
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
         CustomAlertButton orderEntryButton = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnOrderEntry);
         Intrinsics.checkExpressionValueIsNotNull(orderEntryButton, "itemView.btnOrderEntry");
         this.btnOrderEntry = orderEntryButton;
         view = this.itemView;
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
         CustomAlertButton marketDepthButton = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnMarketDepth);
         Intrinsics.checkExpressionValueIsNotNull(marketDepthButton, "itemView.btnMarketDepth");
         this.btnMarketDepth = marketDepthButton;
         this.mLayoutManager$delegate = LazyKt.lazy(new Function0<GridLayoutManager>() {
            @Override
            public GridLayoutManager invoke() {
               Context context = WatchlistDelegateAdapter.ViewHolder.this.getParent().getContext();
               Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
               Context applicationContext = context.getApplicationContext();
               return new GridLayoutManager(applicationContext, 2);
            }
         });
         this.mWatchlistInnerRvAdapter$delegate = LazyKt.lazy(new Function0<WatchlistInnerRvAdapter>() {
            @Override
            public WatchlistInnerRvAdapter invoke() {
               WatchlistInnerRvAdapter adapter = new WatchlistInnerRvAdapter(access$getInnerItems$p(WatchlistDelegateAdapter.ViewHolder.this), new Function1<WatchlistKeyItem, Unit>() {
                  @Override
                  public Unit invoke(WatchlistKeyItem it) {
                     Intrinsics.checkParameterIsNotNull(it, "it");
                     WatchlistDelegateAdapter.this.getOnColumnButtonPress().invoke(new Pair<>(WatchlistDelegateAdapter.ViewHolder.this.getItem().getSymbolInfo(), it));
                     return Unit.INSTANCE;
                  }
               });
               adapter.setHasStableIds(true);
               access$getInnerList$p(WatchlistDelegateAdapter.ViewHolder.this).setHasFixedSize(true);
               access$getInnerList$p(WatchlistDelegateAdapter.ViewHolder.this).setItemAnimator((RecyclerView.ItemAnimator)null);
               access$getInnerList$p(WatchlistDelegateAdapter.ViewHolder.this).setLayoutManager((RecyclerView.LayoutManager)access$getMLayoutManager$p(WatchlistDelegateAdapter.ViewHolder.this));
               access$getInnerList$p(WatchlistDelegateAdapter.ViewHolder.this).setAdapter((RecyclerView.Adapter)adapter);
               return adapter;
            }
         });
      }

      public static final GridLayoutManager access$getMLayoutManager$p(WatchlistDelegateAdapter.ViewHolder $this) {
         return $this.getMLayoutManager();
      }

      public static final List access$getInnerItems$p(WatchlistDelegateAdapter.ViewHolder $this) {
         return $this.innerItems;
      }

      public static final RecyclerView access$getInnerList$p(WatchlistDelegateAdapter.ViewHolder $this) {
         return $this.innerList;
      }
   }
}
