/*
 * Shows a vertical list of editable settings rows in one of two modes, chosen by an argument flag.
 * One mode shows the properties of the chart's selected drawing tool, fetched through the lazily
 * resolved presenter. The other shows the indicator presenter's property list. onViewCreated reads
 * the flag, builds the adapter with the mode's callbacks and then fills it, so the adapter exists
 * before any showList call. In both modes, add and delete level presses go to the drawing
 * presenter, which calls showList back with the refreshed properties, and views looked up by id
 * stay cached until the view is destroyed.
 */
package com.lorrerel.view.main.chart.chartMenu.drawingSetting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.mvp.BaseMvpFragment;
import com.lorrerel.utils.extensions.FragmentExtensionsKt;
import com.lorrerel.utils.extensions.RecyclerViewExtensionsKt;
import com.lorrerel.view.main.chart.indicatorSetting.IndicatorSettingPresenter;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci.FibonacciLevelOptions;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Settings screen for the chart's selected drawing tool. Presses on add or delete level go to the
 * presenter, which then sends back the tool's whole property list. Made by newIndicatorInstance, it
 * shows the settings of the indicator the chart is editing instead, and applies each change.
 */
public final class DrawingSettingFragment extends BaseMvpFragment<DrawingSettingView, DrawingSettingPresenter> implements DrawingSettingView {

    /**
     * Hands the base class the lazily resolved presenter, so it gets the same instance as every
     * other use in this fragment.
     */
    @Override
    public DrawingSettingPresenter getPresenter() {
        return getDrawingSettingPresenter();
    }

    // Property reference of the lazily delegated presenter.
    static final KProperty[] delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DrawingSettingFragment.class), "presenter", "getPresenter()Lcom/lorrerel/view/main/chart/chartMenu/drawingSetting/DrawingSettingPresenter;"))};

    // Resolves the presenter from the activity's Koin scope on first access.
    private final Lazy presenterDelegate = LazyKt.lazy(new Function0() {
        // Runs only on the first getValue; requireActivity throws if the fragment is not attached
        // then, so the presenter must not be touched before attach.
        public final Object invoke() {
            Function0 parameters = (Function0) null;
            return (DrawingSettingPresenter) (org.koin.androidx.scope.LifecycleOwnerExtKt.getCurrentScope((LifecycleOwner) DrawingSettingFragment.this.requireActivity())).get(Reflection.getOrCreateKotlinClass(DrawingSettingPresenter.class), (org.koin.core.qualifier.Qualifier) null, parameters);
        }
    });

    private LinearLayoutManager mLinearManager;
    private DrawingSettingAdapter mDrawingSettingAdapter;
    /**
     * True in indicator mode. newIndicatorInstance sets it directly and onViewCreated restores it
     * from the arguments, because only the argument bundle survives the system recreating the
     * fragment through its no-argument constructor.
     */
    private boolean indicatorSetting;

    /**
     * newInstance leaves the flag false, so it always yields the drawing tool mode.
     */
    public static final Companion Companion = new Companion();

    /** The settings of the indicator the chart is editing. */
    @NotNull
    public static DrawingSettingFragment newIndicatorInstance() {
        DrawingSettingFragment fragment = new DrawingSettingFragment();
        fragment.indicatorSetting = true;
        Bundle args = new Bundle();
        // Stored in the arguments as well so that indicator mode is recovered after recreation.
        args.putBoolean("indicatorSetting", true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void clearViewCache() {
        // The map is only created on the first lookup, so it may still be null here.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void backPress() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_indicators_setting, container, false);
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden and the list's adapter detached while the view still exists,
        // before the base class tears it down.
        FragmentExtensionsKt.hideKeyboard(this);
        ((RecyclerView) this.findCachedView(com.lorrerel.R.id.indicatorSettingList)).setAdapter((RecyclerView.Adapter) null);
        super.onDestroyView();
        // Cleared after super so that stale views from the destroyed hierarchy are not returned
        // once a new view is created.
        clearViewCache();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // The flag can only be switched on here, never back off.
        if (args != null && args.getBoolean("indicatorSetting", false)) {
            this.indicatorSetting = true;
        }
        // Must come before any showList, which throws while the adapter is still missing.
        initIndicatorSetting();
        if (this.indicatorSetting) {
            // Indicator mode fills the list at once from the indicator presenter's current
            // properties.
            showList(getIndicatorSettingPresenter().getPropertyList());
            return;
        }
        DrawingSettingPresenter drawingSettingPresenter = this.getDrawingSettingPresenter();
        // The presenter calls showList only if a tool view is still referenced; otherwise the list
        // stays empty.
        drawingSettingPresenter.showDrawingSettingsList();
    }

    @Override
    public void showList(@NotNull List<Object> drawingProperty) {
        Intrinsics.checkParameterIsNotNull(drawingProperty, "drawingProperty");
        DrawingSettingAdapter adapter = this.mDrawingSettingAdapter;
        if (adapter == null) {
            // Throws if showList runs before initIndicatorSetting has built the adapter.
            Intrinsics.throwUninitializedPropertyAccessException("mDrawingSettingAdapter");
        }

        adapter.addList(drawingProperty);

    }

    /**
     * Builds the layout manager, the callbacks and the adapter, then attaches them to the list in
     * both modes; the list is found through findCachedView, so the view must already exist.
     */
    private final void initIndicatorSetting() {
        Context context = requireContext();
        // Orientation 1 is vertical, and false keeps the usual top-to-bottom order.
        this.mLinearManager = new LinearLayoutManager(context, 1, false);
        final Function0 onAddLevel = new Function0() {
            @NotNull
            @Override
            public Object invoke() {
                DrawingSettingFragment.this.getDrawingSettingPresenter().pressAddLevel();
                return Unit.INSTANCE;
            }
        };
        final Function1 onDeleteLevel = new Function1() {
            @NotNull
            @Override
            public Object invoke(Object level) {
                // The adapter must pass a FibonacciLevelOptions here, or the cast throws
                // ClassCastException.
                DrawingSettingFragment.this.getDrawingSettingPresenter().pressDeleteLevel((FibonacciLevelOptions) level);
                return Unit.INSTANCE;
            }
        };
        final Function0 onScrollToTop = new Function0() {
            @NotNull
            @Override
            public Object invoke() {
                RecyclerView list = (RecyclerView) DrawingSettingFragment.this.findCachedView(com.lorrerel.R.id.indicatorSettingList);
                Intrinsics.checkExpressionValueIsNotNull(list, "indicatorSettingList");
                // Brings the first row back into view.
                RecyclerViewExtensionsKt.scrollTo(list, 0);
                return Unit.INSTANCE;
            }
        };
        final Function0 onIndicatorChange = new Function0() {
            @NotNull
            @Override
            public Object invoke() {
                // Pushes each reported indicator change to the chart at once.
                DrawingSettingFragment.this.getIndicatorSettingPresenter().applyChanges();
                return Unit.INSTANCE;
            }
        };
        // An indicator's rows report each change through the adapter's update callback.
        DrawingSettingAdapter adapter = new DrawingSettingAdapter(onDeleteLevel, onAddLevel, this.indicatorSetting ? onIndicatorChange : onScrollToTop);
        // Set before setAdapter, since RecyclerView refuses to change stable ids once the adapter
        // has observers.
        adapter.setHasStableIds(true);
        this.mDrawingSettingAdapter = adapter;
        ((RecyclerView) this.findCachedView(com.lorrerel.R.id.indicatorSettingList)).setHasFixedSize(true);
        RecyclerView settingList = (RecyclerView) this.findCachedView(com.lorrerel.R.id.indicatorSettingList);
        Intrinsics.checkExpressionValueIsNotNull(settingList, "indicatorSettingList");
        // With no item animator, refreshed rows are redrawn without change animations.
        settingList.setItemAnimator((RecyclerView.ItemAnimator) null);
        settingList = (RecyclerView) this.findCachedView(com.lorrerel.R.id.indicatorSettingList);
        Intrinsics.checkExpressionValueIsNotNull(settingList, "indicatorSettingList");
        LinearLayoutManager layoutManager = this.mLinearManager;
        if (layoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLinearManager");
        }

        settingList.setLayoutManager((RecyclerView.LayoutManager) layoutManager);
        settingList = (RecyclerView) this.findCachedView(com.lorrerel.R.id.indicatorSettingList);
        Intrinsics.checkExpressionValueIsNotNull(settingList, "indicatorSettingList");
        DrawingSettingAdapter drawingSettingAdapter = this.mDrawingSettingAdapter;
        if (drawingSettingAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawingSettingAdapter");
        }

        settingList.setAdapter((RecyclerView.Adapter) drawingSettingAdapter);
    }

    /**
     * The first call resolves the presenter from Koin; every later call returns that same
     * instance.
     */
    protected DrawingSettingPresenter getDrawingSettingPresenter() {
        Lazy delegate = this.presenterDelegate;
        KProperty property = DrawingSettingFragment.delegatedProperties[0];
        return (DrawingSettingPresenter) delegate.getValue();
    }

    private IndicatorSettingPresenter getIndicatorSettingPresenter() {
        // Looked up from the activity's Koin scope on every call rather than held in a field;
        // requireActivity throws if the fragment is detached.
        return (IndicatorSettingPresenter) (org.koin.androidx.scope.LifecycleOwnerExtKt.getCurrentScope((LifecycleOwner) requireActivity())).get(Reflection.getOrCreateKotlinClass(IndicatorSettingPresenter.class), (org.koin.core.qualifier.Qualifier) null, (Function0) null);
    }

    /**
     * Maps view ids to views for the current view hierarchy; it is created on first use and
     * emptied in onDestroyView.
     */
    private HashMap viewCache;

    // Looks a view up by id once and caches it until the view is destroyed.
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                // No view exists before onCreateView or after the view is destroyed, so callers
                // get null then.
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }


    public static final class Companion {

        @NotNull
        public final DrawingSettingFragment newInstance() {
            return new DrawingSettingFragment();
        }

        private Companion() {
        }
    }

}
