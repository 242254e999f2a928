/*
 * Fillable drawing cache for a free polygon. Its two overridden getters set the allowed point
 * count from three up to one thousand, and its constructor passes the tool type and points level
 * straight to FillableDataCacheTool.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.polygon;

import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.FillableDataCacheTool;

public final class PolygonDataCacheTool extends FillableDataCacheTool {
    @Override
    public final int getMaxPointCount() {
        return 1000;
    }

    @Override
    public final int getMinPointsCount() {
        return 3;
    }

    public PolygonDataCacheTool(EDrawing toolType, int pointsLevel) {
        super(toolType, pointsLevel);
    }
}
