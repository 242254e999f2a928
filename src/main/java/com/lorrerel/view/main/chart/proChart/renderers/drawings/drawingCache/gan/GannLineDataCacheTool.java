/*
 * Extends BaseGannDataCacheTool with the smallest point range of the Gann tools here: both limits
 * return 1, so a single point places it.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.gan;

import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing;

public final class GannLineDataCacheTool extends BaseGannDataCacheTool {
    public GannLineDataCacheTool(EDrawing toolType, int pointsLevel) {
        super(toolType, pointsLevel);
    }

    @Override
    public int getMinPointsCount() {
        return 1;
    }

    @Override
    public int getMaxPointCount() {
        return 1;
    }
}
