/*
 * Shows a time-and-sales list in a RecyclerView backed by the presenter's trade collection, plus a
 * lookup button that hands navigation to the presenter. Lifecycle pause and resume, and lookup add
 * and remove callbacks, are forwarded to the presenter. The presenter calls back through the view
 * methods to refresh the list or toggle a placeholder. Views are found through a per-fragment id
 * cache that is emptied when the view is destroyed.
 */
package com.lorrerel.view.main.timeAndSales;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.mvp.BaseMvpFragment;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.utils.extensions.FragmentExtensionsKt;
import com.lorrerel.utils.extensions.RecyclerViewExtensionsKt;
import com.lorrerel.view.customViews.RecyclerItemDivider;
import com.lorrerel.view.main.lookup.LookupFragment.LookupFragmentListener;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.scope.LifecycleOwnerExtKt;
import org.koin.core.scope.Scope;

public final class TimeAndSalesFragment
extends BaseMvpFragment<TimeAndSalesView, TimeAndSalesPresenter>
implements TimeAndSalesView,
LookupFragmentListener {
    public static final Companion Companion = new Companion();
    /**
     * Maps view ids to found views; it is created on the first lookup and emptied in
     * onDestroyView, so views of an old layout are not returned.
     */
    private HashMap _$_findViewCache;
    // Presenter comes lazily from the activity's Koin scope
    private final Lazy<TimeAndSalesPresenter> presenterDelegate = LazyKt.lazy(() -> {
        // requireActivity throws when the fragment is not attached, so the presenter must first be
        // read while attached; Lazy then keeps that first instance.
        Scope scope = LifecycleOwnerExtKt.getCurrentScope(this.requireActivity());
        return (TimeAndSalesPresenter)scope.get(Reflection.getOrCreateKotlinClass(TimeAndSalesPresenter.class), null, null);
    });
    private LinearLayoutManager mLayoutManager;
    private TimeAndSalesRvAdapter mTimeAndSalesRvAdapter;

    /**
     * Needs the inflated layout, so it runs from onViewCreated. The layout manager is vertical (1)
     * and not reversed.
     */
    private final void initTimeAndSalesList() {
        this.mLayoutManager = new LinearLayoutManager(this.requireContext(), 1, false);
        // The adapter reads the presenter's trades, so addTradeToList and updateList only notify
        // it; the presenter must change the trades before calling them.
        this.mTimeAndSalesRvAdapter = new TimeAndSalesRvAdapter(this.getPresenter().getTrades());
        RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(com.lorrerel.R.id.timeAndSalesList);
        recyclerView.setLayoutManager(this.mLayoutManager);
        ((RecyclerView)this._$_findCachedViewById(com.lorrerel.R.id.timeAndSalesList)).setHasFixedSize(true);
        recyclerView = (RecyclerView)this._$_findCachedViewById(com.lorrerel.R.id.timeAndSalesList);
        recyclerView.setAdapter(this.mTimeAndSalesRvAdapter);
        ((RecyclerView)this._$_findCachedViewById(com.lorrerel.R.id.timeAndSalesList))
                .addItemDecoration(new RecyclerItemDivider(this.requireContext().getDrawable(com.lorrerel.colmex.R.drawable.divider_list), 0, 2, null));
    }

    /**
     * Returns the cached view for an id, or looks it up under the fragment's root and caches it.
     * With no root view it returns null and caches nothing. A null from findViewById is stored,
     * but since get then yields null, it is looked up again next time.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.getView();
            if (view == null) {
                return null;
            }
            view = view.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onAddInstrument(SymbolInfo symbolInfo) {
        this.getPresenter().addInstrument(symbolInfo);
    }

    @Override
    public void setVisiblePlaceHolder(boolean isVisible) {
        LinearLayout linearLayout = (LinearLayout)this._$_findCachedViewById(com.lorrerel.R.id.placeHolder);
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden placeholder takes no layout space.
        int visibility = isVisible ? 0 : 8;
        linearLayout.setVisibility(visibility);
    }

    @Override
    public void onRemoveInstrument(SymbolInfo symbolInfo) {
        this.getPresenter().removeInstrument(symbolInfo);
    }

    @Override
    public void backPress() {
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    protected TimeAndSalesPresenter getPresenter() {
        return this.presenterDelegate.getValue();
    }

    @Override
    public void addTradeToList() {
        // Rebinds every row, making no assumption about where the trades changed.
        this.mTimeAndSalesRvAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateList() {
        // Assumes exactly one trade was put at index 0 before this call, then scrolls up so that
        // newest trade is in sight.
        this.mTimeAndSalesRvAdapter.notifyItemInserted(0);
        RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(com.lorrerel.R.id.timeAndSalesList);
        RecyclerViewExtensionsKt.scrollToTop(recyclerView);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int layoutId = com.lorrerel.colmex.R.layout.fragment_time_and_sales;
        return layoutInflater.inflate(layoutId, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list is cleared while the cache can still find it; clearViewCache then drops every
        // cached view, so a recreated layout is looked up fresh.
        RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(com.lorrerel.R.id.timeAndSalesList);
        RecyclerViewExtensionsKt.clear(recyclerView);
        this.clearViewCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.getPresenter().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getPresenter().onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // List setup looks views up through the cache, so it must follow view creation; the title
        // and button come after it.
        this.initTimeAndSalesList();
        this.setTitle(com.lorrerel.colmex.R.string.menu_title_time_and_sales);
        ImageButton lookupButton = (ImageButton)this._$_findCachedViewById(com.lorrerel.R.id.btnLookup);
        lookupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                // The presenter decides what to open and receives the fragment's navigator to do
                // it.
                TimeAndSalesFragment.this.getPresenter().openLookup(FragmentExtensionsKt.getNavigator(TimeAndSalesFragment.this));
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes no arguments; the presenter comes from the activity's Koin scope, not from a
         * bundle.
         */
        public final TimeAndSalesFragment newInstance() {
            return new TimeAndSalesFragment();
        }
    }
}
