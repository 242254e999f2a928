/*
 * Holds the indicator catalogue as a map from indicator type to indicators and changes the chart's
 * indicators through ChartPresenter. The map is built once, on first access, by
 * DefaultIndicatorsFactory. Its ADD entry is rebuilt from the chart's current indicators on attach
 * and after every add or remove. After each add or remove the attached view is told to refresh.
 * The fragment reads the map and the active names, and it sends click events to the press methods.
 */
package com.lorrerel.view.main.chart.indicatorlist;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

import com.lorrerel.core.settings.chart.ChartSettingsManager;
import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.view.main.chart.ChartPresenter;
import com.lorrerel.view.main.chart.proChart.ChartSettings;
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.EIndicatorType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class IndicatorsListPresenter extends BaseMvpPresenterImpl<IndicatorsListView> {
    /**
     * The map is built on the first getIndicatorsList call and is then changed in place, not
     * rebuilt.
     */
    private final Lazy indicatorsListDelegate;
    private final ChartPresenter chartPresenter;
    private final ChartSettings chartSettings;

    public final Map<EIndicatorType, List<EIndicator>> getIndicatorsList() {
        Lazy delegate = this.indicatorsListDelegate;
        KProperty property = $$delegatedProperties[0];
        return (Map<EIndicatorType, List<EIndicator>>)delegate.getValue();
    }

    @Override
    public void attachView(IndicatorsListView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.attachView(view);
        // The ADD group is refilled on every attach, so a reattached view sees the chart's
        // indicators at that moment.
        this.initActiveIndicators();
    }

    /** The chart's indicators' names with their settings, in the chart's order (the ADD group's). */
    public final List<String> getActiveIndicatorNames() {
        // Gives one short name per chart indicator, in the order getIndicators returns them.
        List<String> names = new ArrayList<>();
        for (BaseIndicator indicator : this.chartPresenter.getIndicators()) {
            names.add(indicator.getIndicatorShortName());
        }
        return names;
    }

    // Fills the ADD group with the indicators currently on the chart
    private void initActiveIndicators() {
        Map<EIndicatorType, List<EIndicator>> indicatorsList = this.getIndicatorsList();
        Iterable<BaseIndicator> activeIndicators = (Iterable<BaseIndicator>)this.chartPresenter.getIndicators();
        // The initial capacity is the source's size when it is a Collection, otherwise 10.
        Collection<EIndicator> activeTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activeIndicators, 10));

        for (BaseIndicator indicator : activeIndicators) {
            activeTypes.add(indicator.getMIndicator());
        }

        // Putting an existing key into a LinkedHashMap keeps its position, so ADD stays the first
        // group while its list is replaced with a new one.
        indicatorsList.put(EIndicatorType.ADD, (List<EIndicator>)activeTypes);
    }

    public final void pressIndicatorAdd(EIndicator eIndicator) {
        Intrinsics.checkParameterIsNotNull(eIndicator, "eIndicator");
        BaseIndicator createdIndicator = eIndicator.getCreateIndicator();
        // At most five indicators: with four on the chart a fifth is added; with five the tap does
        // nothing, and the list is not refreshed.
        if (this.chartPresenter.getIndicators().size() < 5) {
            this.chartPresenter.addIndicator(createdIndicator);
            this.initActiveIndicators();
            IndicatorsListView view = this.getView();
            if (view != null) {
                view.updateAllList();
            }

        }
    }

    public final void pressIndicator(EIndicator eIndicator, Integer position) {
        Intrinsics.checkParameterIsNotNull(eIndicator, "eIndicator");
        // A null position sends the tap to add; otherwise the position is passed on to edit.
        if (position == null) {
            this.pressIndicatorAdd(eIndicator);
        } else {
            this.pressIndicatorEdit(position);
        }

    }

    public final void pressIndicatorEdit(Integer position) {
        if (position != null) {
            position.intValue();
            // The position is handed to ChartPresenter unchanged; nothing here checks it against
            // the chart's indicator count.
            this.chartPresenter.editIndicator(position.intValue());
        }

    }

    public final void pressIndicatorRemove(Integer position) {
        if (position != null) {
            position.intValue();
            // After removal, later indicators shift down one place, so the ADD group is rebuilt
            // before the view refreshes.
            this.chartPresenter.removeIndicator(position.intValue());
            this.initActiveIndicators();
            IndicatorsListView view = this.getView();
            if (view != null) {
                view.updateAllList();
            }

        }
    }

    public final void backPress() {
    }

    public IndicatorsListPresenter(ChartPresenter chartPresenter) {
        super();
        Intrinsics.checkParameterIsNotNull(chartPresenter, "chartPresenter");
        this.chartPresenter = chartPresenter;
        // The chart settings are read once, when the presenter is constructed.
        this.chartSettings = ChartSettingsManager.Companion.getChartSettings();
        // Kotlin's lazy(Function0) is synchronized, so the factory runs at most once even when
        // several threads read the map at the same time.
        indicatorsListDelegate = LazyKt.lazy((kotlin.jvm.functions.Function0) DefaultIndicatorsFactory.instance);

    }



    static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IndicatorsListPresenter.class), "indicatorsList", "getIndicatorsList()Ljava/util/Map;"))};

    static final class DefaultIndicatorsFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final IndicatorsListPresenter.DefaultIndicatorsFactory instance = new IndicatorsListPresenter.DefaultIndicatorsFactory();

        DefaultIndicatorsFactory() {
            super(0);
        }

        /**
         * LinkedHashMap insertion order fixes the group order: ADD first and empty until
         * initActiveIndicators fills it, then six catalogue groups, each listed by
         * EIndicator.Companion.getByType.
         */
        public final Map<EIndicatorType, List<EIndicator>> buildDefaultIndicators() {
            Map<EIndicatorType, List<EIndicator>> indicators = new LinkedHashMap<>();
            indicators.put(EIndicatorType.ADD, new ArrayList<>());
            indicators.put(EIndicatorType.CHANNELS, EIndicator.Companion.getByType(EIndicatorType.CHANNELS));
            indicators.put(EIndicatorType.MOVING_AVARAGES, EIndicator.Companion.getByType(EIndicatorType.MOVING_AVARAGES));
            indicators.put(EIndicatorType.OSCILATORS, EIndicator.Companion.getByType(EIndicatorType.OSCILATORS));
            indicators.put(EIndicatorType.TREND, EIndicator.Companion.getByType(EIndicatorType.TREND));
            indicators.put(EIndicatorType.VOLATILITY, EIndicator.Companion.getByType(EIndicatorType.VOLATILITY));
            indicators.put(EIndicatorType.VOLUME, EIndicator.Companion.getByType(EIndicatorType.VOLUME));
            return indicators;
        }

        @Override
        public Object invoke() {
            return this.buildDefaultIndicators();
        }
    }
}
