/*
 * Sets up the Fibonacci fans tool with the levels 38.2, 50 and 61.8 and keeps the inherited
 * PRICE_PERCENT format.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci;

import kotlin.collections.CollectionsKt;

import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing;

public final class FibonacciFansDataCacheTool extends BaseFibonacciDataCacheTool {
    public FibonacciFansDataCacheTool(EDrawing eDrawing, int pointsLevel) {
        super(eDrawing, pointsLevel);
        initFibLines(CollectionsKt.mutableListOf(new Double[]{Double.valueOf(38.2d), Double.valueOf(50.0d), Double.valueOf(61.8d)}));
    }

    /**
     * Minimum and maximum both return 2, which pins the point count to exactly two.
     */
    @Override
    public int getMinPointsCount() {
        return 2;
    }

    @Override
    public int getMaxPointCount() {
        return 2;
    }
}
