/*
 * Fillable drawing cache for a triangle. It takes exactly three points, because the minimum and
 * maximum point counts both return 3, and it passes its constructor arguments to
 * FillableDataCacheTool unchanged.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.polygon;

import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.FillableDataCacheTool;

public final class TriangleDataCacheTool extends FillableDataCacheTool {
    @Override
    public final int getMaxPointCount() {
        return 3;
    }

    @Override
    public final int getMinPointsCount() {
        return 3;
    }

    public TriangleDataCacheTool(EDrawing toolType, int pointsLevel) {
        super(toolType, pointsLevel);
    }
}
