/*
 * Groups indicator renderers for one chart window, drawing them in list order and merging their
 * value ranges for scaling. draw caches the last non-null window it receives, and
 * getUseInAutoScale reads that cached window, so it answers false until a first draw. After each
 * draw the indicator list is also handed to the chart's test hook when one is attached.
 */
package com.lorrerel.view.main.chart.proChart.renderers;

import android.graphics.Canvas;

import com.lorrerel.core.test.chart.ChartTestHook;
import com.lorrerel.resources.ViewIds;
import com.lorrerel.utils.DoubleRef;
import com.lorrerel.view.main.chart.ChartBase;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.ViewLayer;
import com.lorrerel.view.main.chart.WindowContainer;
import com.lorrerel.view.main.chart.proChart.ProChart;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class IndicatorStorageRenderer extends BaseRenderer {
    private ChartBase chart;
    private boolean useInAutoScale;
    /**
     * Returned by getIndicators itself rather than a copy, so changes made through it are seen by
     * draw and findMinMax.
     */
    private ArrayList<IndicatorRenderer> indicators;
    private ChartWindow chartWindow;
    private boolean mainWindow;

    public IndicatorStorageRenderer(final ChartBase chartBase, final boolean mainWindow) {
        super(chartBase);
        this.chart = chartBase;
        this.indicators = new ArrayList<IndicatorRenderer>();
        this.useInAutoScale = true;
        this.mainWindow = mainWindow;
    }

    public final ArrayList<IndicatorRenderer> getIndicators() {
        return indicators;
    }

    @Override
    public void draw(final ViewLayer layer, final Canvas canvas, final ChartWindow window, final WindowContainer windowsContainer) {
        if (window == null) {
            return;
        }

        // Keeping the window lets getUseInAutoScale answer outside of draw.
        if (!window.equals(this.chartWindow)) {
            this.chartWindow = window;
        }

        for (IndicatorRenderer indicator : this.indicators) {
            indicator.draw(layer, canvas, window, windowsContainer);
        }

        // The test hook is reached through the cached proChart view; with no such view or no hook,
        // nothing more happens.
        ProChart proChart = (ProChart) this.getChartBase().findCachedView(ViewIds.proChart);
        if (proChart != null) {
            ChartTestHook centralTestObject = proChart.getTestObject();

            if (centralTestObject != null) {
                centralTestObject.calcIndicators((List) indicators);
            }
        }
    }

    /**
     * Auto-scale comes from the last drawn window's range, not from the useInAutoScale field; no
     * window or no range yields false.
     */
    @Override
    public boolean getUseInAutoScale() {
        ChartWindow chartWindow = this.chartWindow;
        if (chartWindow != null) {
            WindowRange range = chartWindow.getRange();
            if (range != null) {
                return range.isAutoScale();
            }
        }

        return false;
    }

    @Override
    public boolean findMinMax(DoubleRef min, DoubleRef max, Map<Double, Float> topOffsets, Map<Double, Float> bottomOffsets, ChartWindow window) {
        // Seeds are inverted extremes so the first contributing indicator replaces both; if none
        // contribute, min stays at Double.MAX_VALUE and max at its negative, and true is still
        // returned.
        min.setValue(kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getMAX_VALUE());
        max.setValue(-kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getMAX_VALUE());

        for (IndicatorRenderer indicator : this.indicators) {
            DoubleRef indicatorMin = new DoubleRef(kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getMAX_VALUE());
            DoubleRef indicatorMax = new DoubleRef(-kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getMAX_VALUE());

            // Indicators in an invalid state, or whose own findMinMax returns false, are left out;
            // for example ranges [2, 5] and [1, 3] merge to min 1 and max 5.
            if (!indicator.getInvalidState()) {
                if (indicator.findMinMax(indicatorMin, indicatorMax, topOffsets, bottomOffsets, window)) {
                    if (indicatorMin.getValue() < min.getValue()) {
                        min.setValue(indicatorMin.getValue());
                    }

                    if (indicatorMax.getValue() > max.getValue()) {
                        max.setValue(indicatorMax.getValue());
                    }
                }
            }
        }

        return true;
    }
}
