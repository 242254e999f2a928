package com.lorrerel.view.main.portfolioManager.performance;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.Metadata;
import kotlin.Unit;

import com.lorrerel.ViewIds;
import com.lorrerel.colmex.R;
import com.lorrerel.core.models.processors.portfolio.PortfolioAssetRowBuilder;
import com.lorrerel.mvp.BaseMvpFragment;
import com.lorrerel.mvp.BaseMvpPresenter;
import com.lorrerel.profinanceapi.models.records.PortfolioInstrument;
import com.lorrerel.utils.enums.SortDirectionType;
import com.lorrerel.utils.extensions.DimensionUtils;
import com.lorrerel.utils.extensions.RecyclerViewExtensionsKt;
import com.lorrerel.view.customViews.RecyclerItemDivider;
import com.lorrerel.view.customViews.TextViewSort;
import com.lorrerel.view.customViews.sectorDiagram.SectorDiagram;

import java.util.HashMap;
import java.util.List;

@Metadata(mv = {1, 1, 15}, d1 = "\0|\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u0006\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\f\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0010\u000b\n\u0002\b\u0004\u0018\0 D2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u0002:\u0001DB\u0005\u00a2\u0006\u0002\u0010\u0004J\u0018\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0016\u001a\u00020\u0017H\u0016J\u0010\u0010\u0018\u001a\u00020\u00132\u0006\u0010\u0019\u001a\u00020\u001aH\u0016J\b\u0010\u001b\u001a\u00020\u0013H\u0016J\b\u0010\u001c\u001a\u00020\u0013H\u0016J\b\u0010\u001d\u001a\u00020\u0013H\u0016J\b\u0010\u001e\u001a\u00020\u0013H\u0016J\u0017\u0010\u001f\u001a\u00020\u00132\b\u0010 \u001a\u0004\u0018\u00010\u0015H\u0016\u00a2\u0006\u0002\u0010!J\b\u0010\"\u001a\u00020\u0013H\u0016J\b\u0010#\u001a\u00020\u0013H\u0016J\b\u0010$\u001a\u00020\u0013H\u0016J\b\u0010%\u001a\u00020\u0013H\u0002J&\u0010&\u001a\u0004\u0018\u00010'2\u0006\u0010(\u001a\u00020)2\b\u0010*\u001a\u0004\u0018\u00010+2\b\u0010,\u001a\u0004\u0018\u00010-H\u0016J\b\u0010.\u001a\u00020\u0013H\u0016J\b\u0010/\u001a\u00020\u0013H\u0016J\b\u00100\u001a\u00020\u0013H\u0016J\u001a\u00101\u001a\u00020\u00132\u0006\u00102\u001a\u00020'2\b\u0010,\u001a\u0004\u0018\u00010-H\u0016J\b\u00103\u001a\u00020\u0013H\u0016J\u0012\u00104\u001a\u00020\u00132\b\u00105\u001a\u0004\u0018\u000106H\u0016J\u0017\u00107\u001a\u00020\u00132\b\u0010 \u001a\u0004\u0018\u00010\u0015H\u0016\u00a2\u0006\u0002\u0010!J\u0010\u00108\u001a\u00020\u00132\u0006\u00109\u001a\u00020:H\u0016J\u0018\u0010;\u001a\u00020\u00132\u0006\u0010<\u001a\u00020:2\u0006\u0010=\u001a\u00020:H\u0016J\u0018\u0010>\u001a\u00020\u00132\u0006\u00109\u001a\u00020:2\u0006\u0010\u0014\u001a\u00020\u0015H\u0016J\u0010\u0010?\u001a\u00020\u00132\u0006\u0010@\u001a\u00020AH\u0016J\b\u0010B\u001a\u00020\u0013H\u0016J\b\u0010C\u001a\u00020\u0013H\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082.\u00a2\u0006\u0002\n\0R\u001b\u0010\r\u001a\u00020\u00038TX\u0094\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0010\u0010\u0011\u001a\u0004\b\u000e\u0010\u000f\u00a8\u0006E", d2 = {"Lcom/lorrerel/view/main/portfolioManager/performance/PortfolioPerformanceFragment;", "Lcom/lorrerel/mvp/BaseMvpFragment;", "Lcom/lorrerel/view/main/portfolioManager/performance/PortfolioPerformanceView;", "Lcom/lorrerel/view/main/portfolioManager/performance/PortfolioPerformancePresenter;", "()V", "autoTransition", "Landroidx/transition/AutoTransition;", "mColumnForSort", "Lcom/lorrerel/view/customViews/TextViewSort;", "mLayoutManager", "Landroidx/recyclerview/widget/LinearLayoutManager;", "mPerformanceRvAdapter", "Lcom/lorrerel/view/main/portfolioManager/performance/PerformanceRvAdapter;", "presenter", "getPresenter", "()Lcom/lorrerel/view/main/portfolioManager/performance/PortfolioPerformancePresenter;", "presenter$delegate", "Lkotlin/Lazy;", "addSectorToDiagram", "", "color", "", "percent", "", "addSortDirection", "sortDirection", "Lcom/lorrerel/utils/enums/SortDirectionType;", "addSortDownToAssetName", "addSortDownToAssetValue", "addSortUpToAssetName", "addSortUpToAssetValue", "animateSectorInDiagram", "position", "(Ljava/lang/Integer;)V", "clearSectorDiagram", "clearSelectItem", "clearSortArrow", "initPerformanceList", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onDestroyView", "onPause", "onResume", "onViewCreated", "view", "redrawSectorDiagram", "selectItem", "item", "Lcom/lorrerel/profinanceapi/models/records/PortfolioInstrument;", "selectSectorInDiagram", "setProjectedBalance", "value", "", "setTableHeader", "column0", "column1", "setTotalReturns", "setVisiblePlaceholder", "isVisible", "", "updateAllList", "updateVisibleItemInList", "Companion", "app_ExampleRelease"})
public final class PortfolioPerformanceFragment extends BaseMvpFragment implements PortfolioPerformanceView {
   private final AutoTransition autoTransition;
   private TextViewSort mColumnForSort;
   private LinearLayoutManager mLayoutManager;
   private PerformanceRvAdapter mPerformanceRvAdapter;
   private final Lazy presenterDelegate;
   private HashMap viewCache;
   public static final PortfolioPerformanceFragment.Companion Companion = new PortfolioPerformanceFragment.Companion((DefaultConstructorMarker)null);
   // Property reference for the lazily created presenter.
   static final KProperty[] delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PortfolioPerformanceFragment.class), "presenter", "getPresenter()Lcom/lorrerel/view/main/portfolioManager/performance/PortfolioPerformancePresenter;"))};

   public PortfolioPerformanceFragment() {
      @Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002",
         d2 = {"<anonymous>", "Lcom/lorrerel/view/main/portfolioManager/performance/PortfolioPerformancePresenter;", "invoke"}
      )
      final class PresenterProvider extends Lambda implements kotlin.jvm.functions.Function0 {
         PresenterProvider() {
            super(0);
         }

         public final PortfolioPerformancePresenter createPresenter() {
            org.koin.core.scope.Scope scope = org.koin.androidx.scope.LifecycleOwnerExtKt.getCurrentScope((LifecycleOwner)PortfolioPerformanceFragment.this.getCurrentActivity());
            org.koin.core.qualifier.Qualifier qualifier = null;
            kotlin.jvm.functions.Function0 parameters = null;
            return (PortfolioPerformancePresenter)scope.get(Reflection.getOrCreateKotlinClass(PortfolioPerformancePresenter.class), qualifier, parameters);
         }

         @Override
         public Object invoke() {
            return this.createPresenter();
         }
      }
      this.presenterDelegate = LazyKt.lazy(new PresenterProvider());
      AutoTransition transition = new AutoTransition();
      transition.setDuration(200L);
      this.autoTransition = transition;
   }

   public static final AutoTransition getAutoTransition(PortfolioPerformanceFragment fragment) {
      return fragment.autoTransition;
   }

   public static final void setColumnForSort(PortfolioPerformanceFragment fragment, TextViewSort column) {
      fragment.mColumnForSort = column;
   }

   public static final TextViewSort getColumnForSort(PortfolioPerformanceFragment fragment) {
      TextViewSort column = fragment.mColumnForSort;
      if (column == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mColumnForSort");
      }

      return column;
   }

   protected PortfolioPerformancePresenter getPresenter() {
      Lazy delegate = this.presenterDelegate;
      KProperty property = delegatedProperties[0];
      return (PortfolioPerformancePresenter)delegate.getValue();
   }

   private final void initPerformanceList() {
      Context context = this.getApplicationContext();
      this.mLayoutManager = new LinearLayoutManager(context, 1, false);
      List<PortfolioInstrument> assetList = this.getPresenter().getPerformanceList();
      FragmentManager childFragmentManager = this.getChildFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
      FragmentManager fragmentManager = childFragmentManager;
      PortfolioAssetRowBuilder preparePerformanceFields = this.getPresenter().getPreparePerformanceFields();
      @Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003H\n\u00a2\u0006\u0002\b\u0004",
         d2 = {"<anonymous>", "", "it", "Lcom/lorrerel/profinanceapi/models/records/PortfolioInstrument;", "invoke"}
      )
      final class ItemClickListener extends Lambda implements kotlin.jvm.functions.Function1 {
         ItemClickListener() {
            super(1);
         }

         public final void onInstrumentSelected(PortfolioInstrument it) {
            PortfolioPerformanceFragment.this.getPresenter().pressItem(it);
         }

         @Override
         public Object invoke(Object item) {
            this.onInstrumentSelected((PortfolioInstrument)item);
            return Unit.INSTANCE;
         }
      }
      kotlin.jvm.functions.Function1<PortfolioInstrument, Unit> onItemClick = new ItemClickListener();
      PerformanceRvAdapter adapter = new PerformanceRvAdapter(assetList, fragmentManager, preparePerformanceFields, onItemClick);
      adapter.setHasStableIds(true);
      this.mPerformanceRvAdapter = adapter;
      ((RecyclerView)this.findCachedViewById(ViewIds.Id.assetList)).setHasFixedSize(true);
      RecyclerView assetListView = (RecyclerView)this.findCachedViewById(ViewIds.Id.assetList);
      Intrinsics.checkExpressionValueIsNotNull(assetListView, "assetList");
      assetListView.setItemAnimator((RecyclerView.ItemAnimator)null);
      RecyclerView dividerList = (RecyclerView)this.findCachedViewById(ViewIds.Id.assetList);
      Drawable divider = this.getCurrentContext().getDrawable(R.drawable.divider_portfolio_list);
      RecyclerItemDivider itemDivider = new RecyclerItemDivider(divider, 0, 2, (DefaultConstructorMarker)null);
      dividerList.addItemDecoration((RecyclerView.ItemDecoration)itemDivider);
      RecyclerView layoutList = (RecyclerView)this.findCachedViewById(ViewIds.Id.assetList);
      Intrinsics.checkExpressionValueIsNotNull(layoutList, "assetList");
      LinearLayoutManager layoutManager = this.mLayoutManager;
      if (layoutManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mLayoutManager");
      }

      layoutList.setLayoutManager((RecyclerView.LayoutManager)layoutManager);
      RecyclerView adapterList = (RecyclerView)this.findCachedViewById(ViewIds.Id.assetList);
      Intrinsics.checkExpressionValueIsNotNull(adapterList, "assetList");
      PerformanceRvAdapter performanceAdapter = this.mPerformanceRvAdapter;
      if (performanceAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mPerformanceRvAdapter");
      }

      adapterList.setAdapter((RecyclerView.Adapter)performanceAdapter);
   }

   public View findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(id);
      if (cached == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         cached = root.findViewById(id);
         this.viewCache.put(id, cached);
      }

      return cached;
   }

   public BaseMvpPresenter getMvpPresenter() {
      return (BaseMvpPresenter)this.getPresenter();
   }

   @Override
   public void showRowValue(int color, double percent) {
      ((SectorDiagram)this.findCachedViewById(ViewIds.Id.sectorDiagram)).addSector(new SectorConfigurator(color, percent));
   }

   @Override
   public void clearRows() {
      ((SectorDiagram)this.findCachedViewById(ViewIds.Id.sectorDiagram)).clearSectors();
   }

   @Override
   public void updateSectorDiagram() {
      ((SectorDiagram)this.findCachedViewById(ViewIds.Id.sectorDiagram)).redraw();
   }

   @Override
   public void notifyDataSetChanged() {
      if (this.mPerformanceRvAdapter != null) {
         this.mPerformanceRvAdapter.notifyDataSetChanged();
      }
   }

   @Override
   public void clearSortArrow() {
      PerformanceRvAdapter performanceAdapter = this.mPerformanceRvAdapter;
      if (performanceAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mPerformanceRvAdapter");
      }

      performanceAdapter.clearSortArrow();
   }

   @Override
   public void refreshRows() {
      RecyclerView list = (RecyclerView)this.findCachedViewById(ViewIds.Id.assetList);
      Intrinsics.checkExpressionValueIsNotNull(list, "assetList");
      RecyclerViewExtensionsKt.updateVisibleItem(list, Integer.valueOf(0));
   }

   @Override
   public void showCurrentItem(PortfolioInstrument item) {
      ((RecyclerView)this.findCachedViewById(ViewIds.Id.assetList)).post((Runnable)(new Runnable() {
         @Override
         public final void run() {
            if (item != null) {
               RecyclerView list = (RecyclerView)PortfolioPerformanceFragment.this.findCachedViewById(ViewIds.Id.assetList);
               Intrinsics.checkExpressionValueIsNotNull(list, "assetList");
               RecyclerViewExtensionsKt.updateVisibleItem(list, item);
            }

         }
      }));
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      return inflater.inflate(R.layout.fragment_portfolio_performance, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      RecyclerView list = (RecyclerView)this.findCachedViewById(ViewIds.Id.assetList);
      Intrinsics.checkExpressionValueIsNotNull(list, "assetList");
      RecyclerViewExtensionsKt.clear(list);
      this.clearViewCache();
   }

   @Override
   public void onPause() {
      super.onPause();
      ((PortfolioPerformancePresenter)this.getPresenter()).onPause();
   }

   @Override
   public void onResume() {
      super.onResume();
      ((PortfolioPerformancePresenter)this.getPresenter()).onCreate();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.initPerformanceList();
      ((CheckBox)this.findCachedViewById(ViewIds.Id.btnDiagram)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
               // Compact layout: hide the diagram and move the totals beside the toggle button.
               TransitionManager.beginDelayedTransition((ConstraintLayout)PortfolioPerformanceFragment.this.findCachedViewById(ViewIds.Id.container), (Transition)PortfolioPerformanceFragment.getAutoTransition(PortfolioPerformanceFragment.this));
               ConstraintSet constraintSet = new ConstraintSet();
               constraintSet.clone((ConstraintLayout)PortfolioPerformanceFragment.this.findCachedViewById(ViewIds.Id.container));
               constraintSet.setVisibility(R.id.sectorDiagram, 8);
               constraintSet.clear(R.id.txtBalance, 6);
               constraintSet.clear(R.id.txtTotalReturns, 6);
               constraintSet.clear(R.id.txtTotalReturns, 4);
               constraintSet.clear(R.id.txtBalance, 7);
               constraintSet.connect(R.id.txtTotalReturns, 6, R.id.txtBalance, 7);
               constraintSet.connect(R.id.txtTotalReturns, 3, 0, 3);
               constraintSet.connect(R.id.txtTotalReturns, 4, R.id.layoutSortList, 3);
               constraintSet.connect(R.id.txtBalance, 7, R.id.txtTotalReturns, 6);
               constraintSet.connect(R.id.txtBalance, 6, R.id.btnDiagram, 7);
               constraintSet.connect(R.id.layoutSortList, 3, R.id.btnDiagram, 4, (int)DimensionUtils.getDp(20));
               constraintSet.applyTo((ConstraintLayout)PortfolioPerformanceFragment.this.findCachedViewById(ViewIds.Id.container));
            } else {
               // Restore the original layout, keeping the placeholder's current visibility.
               TransitionManager.beginDelayedTransition((ConstraintLayout)PortfolioPerformanceFragment.this.findCachedViewById(ViewIds.Id.container), (Transition)PortfolioPerformanceFragment.getAutoTransition(PortfolioPerformanceFragment.this));
               ConstraintSet constraintSet = new ConstraintSet();
               constraintSet.clone(PortfolioPerformanceFragment.this.getApplicationContext(), R.layout.fragment_portfolio_performance);
               TextView placeholder = (TextView)PortfolioPerformanceFragment.this.findCachedViewById(ViewIds.Id.txtPlaceHolderText);
               Intrinsics.checkExpressionValueIsNotNull(placeholder, "txtPlaceHolderText");
               constraintSet.setVisibility(R.id.txtPlaceHolderText, placeholder.getVisibility());
               constraintSet.applyTo((ConstraintLayout)PortfolioPerformanceFragment.this.findCachedViewById(ViewIds.Id.container));
            }

         }
      }));
      ((TextViewSort)this.findCachedViewById(ViewIds.Id.txtTableColumn0)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            PortfolioPerformanceFragment.getColumnForSort(PortfolioPerformanceFragment.this).clearSort();
            PortfolioPerformanceFragment fragment = PortfolioPerformanceFragment.this;
            TextViewSort column = (TextViewSort)PortfolioPerformanceFragment.this.findCachedViewById(ViewIds.Id.txtTableColumn0);
            Intrinsics.checkExpressionValueIsNotNull(column, "txtTableColumn0");
            PortfolioPerformanceFragment.setColumnForSort(fragment, column);
            ((PortfolioPerformancePresenter)PortfolioPerformanceFragment.this.getPresenter()).pressSortList(0);
         }
      }));
      ((TextViewSort)this.findCachedViewById(ViewIds.Id.txtTableColumn1)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            PortfolioPerformanceFragment.getColumnForSort(PortfolioPerformanceFragment.this).clearSort();
            PortfolioPerformanceFragment fragment = PortfolioPerformanceFragment.this;
            TextViewSort column = (TextViewSort)PortfolioPerformanceFragment.this.findCachedViewById(ViewIds.Id.txtTableColumn1);
            Intrinsics.checkExpressionValueIsNotNull(column, "txtTableColumn1");
            PortfolioPerformanceFragment.setColumnForSort(fragment, column);
            ((PortfolioPerformancePresenter)PortfolioPerformanceFragment.this.getPresenter()).pressSortList(1);
         }
      }));
      TextViewSort firstColumn = (TextViewSort)this.findCachedViewById(ViewIds.Id.txtTableColumn0);
      Intrinsics.checkExpressionValueIsNotNull(firstColumn, "txtTableColumn0");
      this.mColumnForSort = firstColumn;
      TextViewSort columnForSort = this.mColumnForSort;
      if (columnForSort == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mColumnForSort");
      }

      columnForSort.sortDown();
      ((PortfolioPerformancePresenter)this.getPresenter()).onResume();
   }

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public void setSortDirection(SortDirectionType sortDirection) {
      Intrinsics.checkParameterIsNotNull(sortDirection, "sortDirection");
      switch(sortDirection) {
      case SORT_DIRECTION_UP: {
         TextViewSort columnForSort = this.mColumnForSort;
         if (columnForSort == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mColumnForSort");
         }

         columnForSort.sortUp();
         break;
      }
      case SORT_DIRECTION_DOWN: {
         TextViewSort columnForSort = this.mColumnForSort;
         if (columnForSort == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mColumnForSort");
         }

         columnForSort.sortDown();
         break;
      }
      default:
         break;
      }

   }

   @Override
   public void setColumnHeaders(String column0, String column1) {
      Intrinsics.checkParameterIsNotNull(column0, "column0");
      Intrinsics.checkParameterIsNotNull(column1, "column1");
      TextViewSort column = (TextViewSort)this.findCachedViewById(ViewIds.Id.txtTableColumn0);
      Intrinsics.checkExpressionValueIsNotNull(column, "txtTableColumn0");
      column.setText(column0);
      column = (TextViewSort)this.findCachedViewById(ViewIds.Id.txtTableColumn1);
      Intrinsics.checkExpressionValueIsNotNull(column, "txtTableColumn1");
      column.setText(column1);
   }

   @Override
   public void highlightSector(Integer position) {
      ((SectorDiagram)this.findCachedViewById(ViewIds.Id.sectorDiagram)).post((Runnable)(new Runnable() {
         @Override
         public final void run() {
            ((SectorDiagram)PortfolioPerformanceFragment.this.findCachedViewById(ViewIds.Id.sectorDiagram)).selectSector(position, false);
         }
      }));
   }

   @Override
   public void setSelectedSector(Integer position) {
      ((SectorDiagram)this.findCachedViewById(ViewIds.Id.sectorDiagram)).post((Runnable)(new Runnable() {
         @Override
         public final void run() {
            ((SectorDiagram)PortfolioPerformanceFragment.this.findCachedViewById(ViewIds.Id.sectorDiagram)).selectSector(position, true);
         }
      }));
   }

   @Override
   public void setProjectedBalance(String value) {
      Intrinsics.checkParameterIsNotNull(value, "value");
      TextView balance = (TextView)this.findCachedViewById(ViewIds.Id.txtBalance);
      Intrinsics.checkExpressionValueIsNotNull(balance, "txtBalance");
      balance.setText(value);
   }

   @Override
   public void setTotalReturns(String value, int color) {
      Intrinsics.checkParameterIsNotNull(value, "value");
      TextView totalReturns = (TextView)this.findCachedViewById(ViewIds.Id.txtTotalReturns);
      Intrinsics.checkExpressionValueIsNotNull(totalReturns, "txtTotalReturns");
      totalReturns.setText(value);
      ((TextView)this.findCachedViewById(ViewIds.Id.txtTotalReturns)).setTextColor(color);
   }

   @Override
   public void showLoading(boolean isVisible) {
      TextView placeholder = (TextView)this.findCachedViewById(ViewIds.Id.txtPlaceHolderText);
      Intrinsics.checkExpressionValueIsNotNull(placeholder, "txtPlaceHolderText");
      int visibility = isVisible ? 0 : 8;
      placeholder.setVisibility(visibility);
   }

   @Metadata(mv = {1, 1, 15}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0005\u001a\u00020\u0006R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0007",
      d2 = {"Lcom/lorrerel/view/main/portfolioManager/performance/PortfolioPerformanceFragment$Companion;", "", "()V", "fragmentTag", "", "newInstance", "Lcom/lorrerel/view/main/portfolioManager/performance/PortfolioPerformanceFragment;", "app_ExampleRelease"}
   )
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final PortfolioPerformanceFragment newInstance() {
         return new PortfolioPerformanceFragment();
      }
   }
}
