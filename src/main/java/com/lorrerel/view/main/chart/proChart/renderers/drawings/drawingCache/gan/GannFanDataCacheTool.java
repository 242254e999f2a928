/*
 * Extends BaseGannDataCacheTool and fixes its point count at two, because the minimum and maximum
 * limits both return 2.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.gan;

import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing;

public final class GannFanDataCacheTool extends BaseGannDataCacheTool {
    public GannFanDataCacheTool(EDrawing toolType, int pointsLevel) {
        super(toolType, pointsLevel);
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
