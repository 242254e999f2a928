/*
 * Fillable drawing cache for a rectangle. It takes exactly two points, because the minimum and
 * maximum point counts both return 2, and it passes its constructor arguments to
 * FillableDataCacheTool unchanged.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.polygon;

import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.FillableDataCacheTool;

public final class RectangleDataCacheTool extends FillableDataCacheTool {
    @Override
    public final int getMaxPointCount() {
        return 2;
    }

    @Override
    public final int getMinPointsCount() {
        return 2;
    }

    public RectangleDataCacheTool(EDrawing toolType, int pointsLevel) {
        super(toolType, pointsLevel);
    }
}
