/*
 * Shows the chart's indicators as an expandable list grouped by indicator type and sends user
 * actions to the presenter. The presenter is resolved lazily from the hosting activity's Koin
 * scope on first access. onViewCreated builds the adapter with a click callback, attaches the
 * group-arrow listener and expands every group. The presenter later calls updateAllList to refresh
 * which indicators are shown as added. View lookups go through a per-fragment cache that
 * onDestroyView empties.
 */
package com.lorrerel.view.main.chart.indicatorlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.Unit;

import com.lorrerel.ModuleResources.ViewIds;
import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.IndicatorClickData;
import com.lorrerel.mvp.BaseMvpFragment;
import com.lorrerel.mvp.BaseMvpPresenter;

import java.util.HashMap;

public final class IndicatorsListFragment extends BaseMvpFragment implements IndicatorsListView {
    /**
     * Kotlin property metadata for the lazily delegated presenter; the getter reads only element
     * 0.
     */
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IndicatorsListFragment.class), "presenter",
            "getPresenter()Lcom/lorrerel/view/main/chart/chartMenu/indicatorsList/IndicatorsListPresenter;"))};

    private final Lazy presenterDelegate;
    /**
     * The first call runs PresenterProvider, which calls requireActivity, so it throws if the
     * fragment is not attached to an activity; later calls return the same instance from the Lazy.
     */
    protected IndicatorsListPresenter getIndicatorsPresenter() {
        Lazy delegate = this.presenterDelegate;
        KProperty property = $$delegatedProperties[0];
        return (IndicatorsListPresenter) delegate.getValue();

    }

    private IndicatorsExpandableRvAdapter indicatorsAdapter;
    private HashMap viewCache;

    public IndicatorsListFragment() {
     // Resolves the presenter lazily from the Koin scope of the owner
     final class PresenterProvider extends Lambda implements kotlin.jvm.functions.Function0 {
        PresenterProvider() {
            super(0);
        }
         public final IndicatorsListPresenter createPresenter() {
            // The scope comes from the activity, not from the fragment, so the presenter is looked
            // up in the activity's Koin scope.
            org.koin.core.scope.Scope koinScope = org.koin.androidx.scope.LifecycleOwnerExtKt.getCurrentScope((LifecycleOwner) IndicatorsListFragment.this.requireActivity());
            org.koin.core.qualifier.Qualifier qualifier = (org.koin.core.qualifier.Qualifier) null;
            kotlin.jvm.functions.Function0 parameters = (kotlin.jvm.functions.Function0) null;
            return (IndicatorsListPresenter) koinScope.get(Reflection.getOrCreateKotlinClass(IndicatorsListPresenter.class), qualifier, parameters);
        }

        @Override
        public Object invoke() {
            return this.createPresenter();
        }
    }
        // Only the Lazy wrapper is created here; nothing is resolved from Koin until the presenter
        // is first read, which happens after the fragment is attached.
        this.presenterDelegate = LazyKt.lazy((kotlin.jvm.functions.Function0)(new PresenterProvider()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_indicators, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache drops references into the destroyed hierarchy, so a recreated view is
        // not served stale views.
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before expandAllGroups, which reads its group count, and the list
        // must be found through findCachedView after the view is set, or the lookup returns null.
        this.initIndicatorsExpandableList();
        ((ExpandableListView)this.findCachedView(ViewIds.containerExpantableListIndicators)).setOnGroupClickListener((ExpandableListView.OnGroupClickListener)IndicatorGroupClickListener.instance);
        this.expandAllGroups();
    }

    private void initIndicatorsExpandableList() {
       final class IndicatorClickHandler extends Lambda implements kotlin.jvm.functions.Function1 {
            IndicatorClickHandler() {
                super(1);
            }

            public final void handleClick(IndicatorClickData indicatorClickData) {
                Intrinsics.checkParameterIsNotNull(indicatorClickData, "indicatorClickData");
                // Click types map to presenter calls: 0 is a tap on an indicator, and
                // pressIndicator chooses add or edit by whether a position is present; 1 edits, 2
                // removes and 3 adds. Any other value is ignored.
                switch (indicatorClickData.getClickType()) {
                    case 0:
                        IndicatorsListFragment.this.getIndicatorsPresenter().pressIndicator(indicatorClickData.getIndicator(), indicatorClickData.getPosition());
                        break;
                    case 1:
                        IndicatorsListFragment.this.getIndicatorsPresenter().pressIndicatorEdit(indicatorClickData.getPosition());
                        break;
                    case 2:
                        IndicatorsListFragment.this.getIndicatorsPresenter().pressIndicatorRemove(indicatorClickData.getPosition());
                        break;
                    case 3:
                        IndicatorsListFragment.this.getIndicatorsPresenter().pressIndicatorAdd(indicatorClickData.getIndicator());
                }

            }

            @Override
            public Object invoke(Object clickData) {
                this.handleClick((IndicatorClickData)clickData);
                return Unit.INSTANCE;
            }
        }

        this.indicatorsAdapter  = new IndicatorsExpandableRvAdapter((kotlin.jvm.functions.Function1)(new IndicatorClickHandler()));
        IndicatorsExpandableRvAdapter adapter = this.indicatorsAdapter ;
        // Throws when the adapter has not been initialized
        if (this.indicatorsAdapter  == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIndicatorsExpandableRvAdapter");
        }

        // The adapter receives the short names of the indicators now on the chart, then the
        // grouped map from the presenter.
        adapter.setAddedNames(this.getIndicatorsPresenter().getActiveIndicatorNames());
        adapter.addData(this.getIndicatorsPresenter().getIndicatorsList());

        ExpandableListView listView = (ExpandableListView)this.findCachedView(ViewIds.containerExpantableListIndicators);
        adapter = this.indicatorsAdapter ;

        if (this.indicatorsAdapter  == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIndicatorsExpandableRvAdapter");
        }

        listView.setAdapter((ExpandableListAdapter)adapter);
    }

    @Override
    public View findCachedView(int viewId) {
        if (this.viewCache  == null) {
            this.viewCache  = new HashMap();
        }

        // Integer keys are autoboxed view ids. On a miss, the id is looked up in the current root
        // view and the result is stored even when it is null, so a later call for a missing id
        // looks it up again.
        View cachedView = (View)this.viewCache.get(viewId);
        if (cachedView == null) {
            View rootView = this.getView();
            if (rootView == null) {
                // No root view means onCreateView has not run yet or the view has been destroyed;
                // nothing is cached in that case.
                return (View)null;
            }

            View foundView = rootView.findViewById(viewId);
            this.viewCache.put(viewId, foundView);
            return foundView;
        } else {
            return cachedView;
        }
    }

    @Override
    public BaseMvpPresenter getPresenter() {
        // Gives the base MVP fragment the same lazily resolved presenter instance, typed as its
        // base class.
        return (BaseMvpPresenter) this.getIndicatorsPresenter();
    }

    @Override
    public void backPress() {
        this.getIndicatorsPresenter().backPress();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache  != null) {
            this.viewCache.clear();
        }

    }

    public void expandAllGroups() {
        int position = 0;

        IndicatorsExpandableRvAdapter adapter = this.indicatorsAdapter ;
        if (this.indicatorsAdapter  == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIndicatorsExpandableRvAdapter");
        }

        // The group count is read once; with n groups, positions 0 to n-1 are expanded one by one.
        for(int groupCount = adapter.getGroupCount(); position < groupCount; ++position) {
            ((ExpandableListView)this.findCachedView(ViewIds.containerExpantableListIndicators)).expandGroup(position);
        }

    }

    @Override
    public void updateAllList() {
        IndicatorsExpandableRvAdapter adapter = this.indicatorsAdapter ;
        if (this.indicatorsAdapter  == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIndicatorsExpandableRvAdapter");
        }

        // Only the added-names set is refreshed before notifying the list, and the grouped data is
        // not passed again here.
        adapter.setAddedNames(this.getIndicatorsPresenter().getActiveIndicatorNames());
        adapter.notifyDataSetChanged();
    }


    public static final IndicatorsListFragment.Companion Companion = new IndicatorsListFragment.Companion((DefaultConstructorMarker)null);

    public static final class Companion {
        /**
         * Creates the fragment without an arguments bundle; everything it shows comes from the
         * presenter.
         */
        public final IndicatorsListFragment newInstance() {
            return new IndicatorsListFragment();
        }

        private Companion() {
        }

        /**
         * Takes the marker argument so the static field can be initialised from outside the class,
         * where the private constructor cannot be called.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
