/*
 * A DataCacheTool subclass whose only change is the point range. Minimum and maximum both return
 * 1, so one point fully defines it, and all other behaviour is inherited from DataCacheTool
 * unchanged.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.lines;

import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing;

public final class HorizontalLineDataCacheTool extends DataCacheTool {
    public HorizontalLineDataCacheTool(EDrawing toolType, int pointsLevel) {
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
