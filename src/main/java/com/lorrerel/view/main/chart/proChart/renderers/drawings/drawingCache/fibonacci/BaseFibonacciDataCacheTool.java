/*
 * Holds the settings every Fibonacci tool shares: a data format and an ordered list of level
 * options. The constructor defaults to PRICE_PERCENT with an empty list, and subclasses then may
 * change the format and call initFibLines to seed their own levels.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci;

import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing;

import java.util.ArrayList;
import java.util.List;

public class BaseFibonacciDataCacheTool extends DataCacheTool {
    private FibonacciDataFormat dataFormat;
    private List<FibonacciLevelOptions> levelsOptions;

    public final FibonacciDataFormat getDataFormat() {
        return this.dataFormat;
    }

    public final void setDataFormat(FibonacciDataFormat fibonacciDataFormat) {
        this.dataFormat = fibonacciDataFormat;
    }

    public final List<FibonacciLevelOptions> getLevelsOptions() {
        return this.levelsOptions;
    }

    /**
     * Stored by reference, so a later initFibLines clears and refills this same list.
     */
    public final void setLevelsOptions(List<FibonacciLevelOptions> list) {
        this.levelsOptions = list;
    }

    public BaseFibonacciDataCacheTool(EDrawing eDrawing, int pointsLevel) {
        super(eDrawing, pointsLevel);
        this.dataFormat = FibonacciDataFormat.PRICE_PERCENT;
        this.levelsOptions = new ArrayList<>();
    }

    /**
     * Rebuilds the levels in input order, keeping duplicates; an empty input leaves no levels.
     */
    public final void initFibLines(List<Double> list) {
        this.levelsOptions.clear();
        for (Number doubleValue : list) {
            this.levelsOptions.add(new FibonacciLevelOptions(doubleValue.doubleValue()));
        }
    }
}
