/*
 * Shows the presenter's grouped drawings in an expandable list and passes item clicks back to that
 * presenter. When the view is created, it builds the adapter with a click handler, fills the
 * adapter from the presenter's current map and attaches it to the list view, which it looks up
 * through a per-id view cache. It then installs the shared arrow listener and expands every group.
 * The presenter is resolved lazily from the current activity's Koin scope on first access. After
 * each add or remove, the presenter calls updateAllList to refill the adapter, and the view cache
 * is emptied in onDestroyView so a recreated view never gets old views.
 */
package com.lorrerel.view.main.chart.chartMenu.drawingsList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.lifecycle.LifecycleOwner;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.DrawingClickData;
import com.lorrerel.mvp.BaseMvpFragment;
import com.lorrerel.mvp.BaseMvpPresenter;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.DrawingGroup;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DrawingsListFragment extends BaseMvpFragment implements DrawingsListView {

    // Reflection descriptor of the lazily injected "presenter" property
    static final KProperty[] propertyDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DrawingsListFragment.class), "presenter", "getPresenter()Lcom/lorrerel/view/main/chart/chartMenu/drawingsList/DrawingsListPresenter;"))};
    public static final Companion Companion = new Companion(null);
    /**
     * Set only in initIndicatorsExpandableList; every read throws an uninitialized-property
     * exception if it runs before onViewCreated has built the adapter.
     */
    private DrawingsExpandableRvAdapter mDrawingsExpandableRvAdapter;
    /**
     * Created on first lookup; maps a view id to the View found under the root view.
     */
    private HashMap viewCache;
    /**
     * The presenter is created once, on the first getDrawingsPresenter call, and the same instance
     * is returned after that.
     */
    private final Lazy presenterDelegate = LazyKt.lazy(new PresenterFactory());

    private final void initIndicatorsExpandableList() {
        // Turns an adapter click into a presenter call by click type: 0 pressDrawing, 1 edit, 2
        // remove, 3 add; any other type does nothing.
        class ClickHandler extends Lambda implements Function1 {

            ClickHandler() {
                super(1);
            }

            public final void onClick(DrawingClickData clickData) {
                Intrinsics.checkParameterIsNotNull(clickData, "clickData");
                // For example, type 2 at position 4 calls pressDrawingRemove(4), which removes
                // that drawing on the chart and pushes the rebuilt map back through updateAllList.
                switch (clickData.getClickType()) {
                    case 0:
                        DrawingsListFragment.this.getDrawingsPresenter().pressDrawing(clickData.getDrawing(), clickData.getPosition());
                        return;
                    case 1:
                        DrawingsListFragment.this.getDrawingsPresenter().pressDrawingEdit(clickData.getPosition());
                        return;
                    case 2:
                        DrawingsListFragment.this.getDrawingsPresenter().pressDrawingRemove(clickData.getPosition());
                        return;
                    case 3:
                        DrawingsListFragment.this.getDrawingsPresenter().pressDrawingAdd(clickData.getDrawing());
                        return;
                    default:
                        return;
                }
            }

            @Override
            public Object invoke(Object obj) {
                onClick((DrawingClickData) obj);
                return Unit.INSTANCE;
            }
        }
        this.mDrawingsExpandableRvAdapter = new DrawingsExpandableRvAdapter(new ClickHandler());
        DrawingsExpandableRvAdapter drawingsExpandableRvAdapter = this.mDrawingsExpandableRvAdapter;
        if (drawingsExpandableRvAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawingsExpandableRvAdapter");
        }
        // Seeds the adapter with the presenter's map before attaching it, so the first layout
        // already shows the groups.
        drawingsExpandableRvAdapter.addData(getDrawingsPresenter().getDrawings());
        ExpandableListView expandableListView = (ExpandableListView) findCachedView(com.lorrerel.R.id.containerExpantableListDrawings);
        DrawingsExpandableRvAdapter drawingsExpandableRvAdapter2 = this.mDrawingsExpandableRvAdapter;
        if (drawingsExpandableRvAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawingsExpandableRvAdapter");
        }
        expandableListView.setAdapter(drawingsExpandableRvAdapter2);
    }

    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public BaseMvpPresenter getBasePresenter() {
        // Gives the base fragment the same lazily resolved presenter.
        return (BaseMvpPresenter) getDrawingsPresenter();
    }

    @Override
    public void updateAllList(Map<DrawingGroup, List<EDrawing>> map) {
        Intrinsics.checkParameterIsNotNull(map, "drawings");
        DrawingsExpandableRvAdapter drawingsExpandableRvAdapter = this.mDrawingsExpandableRvAdapter;
        if (drawingsExpandableRvAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawingsExpandableRvAdapter");
        }
        drawingsExpandableRvAdapter.addData(map);
    }

    @Override
    public void backPress() {
        getDrawingsPresenter().backPress();
    }

    @Override
    public void clearViewCache() {
        // The map is emptied but kept, so it can be reused after the view is recreated.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    protected DrawingsListPresenter getDrawingsPresenter() {
        Lazy lazy = this.presenterDelegate;
        KProperty kProperty = propertyDelegates[0];
        return (DrawingsListPresenter) lazy.getValue();
    }

    public void openGroupInList() {
        DrawingsExpandableRvAdapter drawingsExpandableRvAdapter = this.mDrawingsExpandableRvAdapter;
        if (drawingsExpandableRvAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawingsExpandableRvAdapter");
        }
        // The group count comes from the adapter, so this must run after setAdapter; with zero
        // groups nothing is expanded.
        int groupCount = drawingsExpandableRvAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            ((ExpandableListView) findCachedView(com.lorrerel.R.id.containerExpantableListDrawings)).expandGroup(i);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_drawings, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops views from the destroyed layout, so findCachedView cannot
        // return them for a new view.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Order matters: the adapter must be attached before openGroupInList, which expands groups
        // by the adapter's count.
        initIndicatorsExpandableList();
        ((ExpandableListView) findCachedView(com.lorrerel.R.id.containerExpantableListDrawings)).setOnGroupClickListener(GroupArrowListener.instance);
        openGroupInList();
    }

    // Resolves the presenter from the hosting activity's Koin scope
    final class PresenterFactory extends Lambda implements Function0 {
        PresenterFactory() {
            super(0);
        }

        @Override
        public final DrawingsListPresenter invoke() {
            // No qualifier and no parameters are passed, so the scope's default definition for
            // DrawingsListPresenter is returned.
            org.koin.core.scope.Scope scope = org.koin.androidx.scope.LifecycleOwnerExtKt.getCurrentScope((LifecycleOwner) DrawingsListFragment.this.getCurrentActivity());
            org.koin.core.qualifier.Qualifier qualifier = (org.koin.core.qualifier.Qualifier) null;
            Function0 parameters = (Function0) null;
            return (DrawingsListPresenter) scope.get(Reflection.getOrCreateKotlinClass(DrawingsListPresenter.class), qualifier, parameters);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns a new fragment with no arguments set.
         */
        public final DrawingsListFragment newInstance() {
            return new DrawingsListFragment();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
