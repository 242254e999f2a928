/*
 * Sets up the Fibonacci time goal tool with six levels, 61.8 through 685.4, in PERCENT format.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci;

import kotlin.collections.CollectionsKt;

import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing;

public final class FibonacciTimeGoalDataCacheTool extends BaseFibonacciDataCacheTool {
    public FibonacciTimeGoalDataCacheTool(EDrawing eDrawing, int pointsLevel) {
        super(eDrawing, pointsLevel);
        // The format and the levels are separate fields, so this call and initFibLines could run
        // in either order.
        setDataFormat(FibonacciDataFormat.PERCENT);
        initFibLines(CollectionsKt.mutableListOf(new Double[]{Double.valueOf(61.8d), Double.valueOf(100.0d), Double.valueOf(161.8d), Double.valueOf(261.8d), Double.valueOf(423.6d), Double.valueOf(685.4d)}));
    }

    /**
     * Minimum and maximum both return 2, which pins the point count to two.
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
