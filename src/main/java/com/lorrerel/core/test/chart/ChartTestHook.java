package com.lorrerel.core.test.chart;

import com.lorrerel.profinanceapi.models.enums.EQuoteBarType;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.view.main.chart.proChart.renderers.IndicatorRenderer;
import com.lorrerel.view.main.chart.proChart.series.CashItemSeries;

import java.util.List;

/**
 * What the pro chart hands to the UI test object attached to it (ChartTestObject): the volumes and
 * the indicator values it has just drawn.
 */
public interface ChartTestHook {
    void clearVolume();

    void calcVolume(SymbolInfo symbol, CashItemSeries cashItemSeries, EQuoteBarType historyType);

    void calcIndicators(List<IndicatorRenderer> indicators);
}
