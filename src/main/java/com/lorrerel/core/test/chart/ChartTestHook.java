package com.lorrerel.core.test.chart;

import android.graphics.PointF;
import android.graphics.RectF;

import com.lorrerel.profinanceapi.models.enums.EQuoteBarType;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.view.main.chart.proChart.renderers.IndicatorRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.AlertTool;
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

    /** An alert tool drawn with its plate at startPoint in the window's clientRect. */
    default void onDrawTool(AlertTool tool, RectF clientRect, PointF startPoint) {}
}
