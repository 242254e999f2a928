/*
 * Sets up the Fibonacci retracement tool with eleven levels from 0 to 423.6 and keeps the
 * inherited PRICE_PERCENT format; both point-count overrides return 2.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci;

import kotlin.collections.CollectionsKt;

import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing;

public final class FibonacciRetracementDataCacheTool extends BaseFibonacciDataCacheTool {
    public FibonacciRetracementDataCacheTool(EDrawing eDrawing, int pointsLevel) {
        super(eDrawing, pointsLevel);
        // The values are ascending, and initFibLines keeps this order in the levels list.
        initFibLines(CollectionsKt.mutableListOf(new Double[]{Double.valueOf(0.0d), Double.valueOf(23.6d), Double.valueOf(38.2d), Double.valueOf(50.0d), Double.valueOf(61.8d), Double.valueOf(76.4d), Double.valueOf(100.0d), Double.valueOf(138.2d), Double.valueOf(161.8d), Double.valueOf(261.8d), Double.valueOf(423.6d)}));
    }

    @Override
    public int getMinPointsCount() {
        return 2;
    }

    @Override
    public int getMaxPointCount() {
        return 2;
    }
}
