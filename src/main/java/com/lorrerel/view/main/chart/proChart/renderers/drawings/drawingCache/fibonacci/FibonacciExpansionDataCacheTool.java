/*
 * Sets up the Fibonacci expansion tool with three starting levels, 61.8, 100 and 161.8, and keeps
 * the inherited PRICE_PERCENT format.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci;

import kotlin.collections.CollectionsKt;

import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing;

public final class FibonacciExpansionDataCacheTool extends BaseFibonacciDataCacheTool {
    public FibonacciExpansionDataCacheTool(EDrawing eDrawing, int pointsLevel) {
        super(eDrawing, pointsLevel);
        initFibLines(CollectionsKt.mutableListOf(new Double[]{Double.valueOf(61.8d), Double.valueOf(100.0d), Double.valueOf(161.8d)}));
    }

    /**
     * Minimum and maximum both return 3, which pins the point count to exactly three.
     */
    @Override
    public int getMinPointsCount() {
        return 3;
    }

    @Override
    public int getMaxPointCount() {
        return 3;
    }
}
