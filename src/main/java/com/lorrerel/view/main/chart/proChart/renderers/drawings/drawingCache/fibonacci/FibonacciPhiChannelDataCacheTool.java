/*
 * Sets up the phi channel tool with seven levels from 0 to 6.85 and switches its format to
 * PERCENT.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci;

import kotlin.collections.CollectionsKt;

import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing;

public final class FibonacciPhiChannelDataCacheTool extends BaseFibonacciDataCacheTool {
    public FibonacciPhiChannelDataCacheTool(EDrawing eDrawing, int pointsLevel) {
        super(eDrawing, pointsLevel);
        setDataFormat(FibonacciDataFormat.PERCENT);
        // These values run on a smaller scale, such as 0.61 and 1.61, than the 61.8-style values
        // that the sibling tools pass.
        initFibLines(CollectionsKt.mutableListOf(new Double[]{Double.valueOf(0.0d), Double.valueOf(0.61d), Double.valueOf(1.0d), Double.valueOf(1.61d), Double.valueOf(2.61d), Double.valueOf(4.23d), Double.valueOf(6.85d)}));
    }

    /**
     * Minimum and maximum both return 3.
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
