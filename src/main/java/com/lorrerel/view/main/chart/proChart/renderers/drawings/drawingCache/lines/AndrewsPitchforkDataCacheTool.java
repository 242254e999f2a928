/*
 * A DataCacheTool for exactly three points, with minimum and maximum both 3, whose ray type is
 * switched to RAY once the base block setup has run.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.lines;

import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheToolRayType;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing;

public final class AndrewsPitchforkDataCacheTool extends DataCacheTool {
    public AndrewsPitchforkDataCacheTool(EDrawing toolType, int pointsLevel) {
        super(toolType, pointsLevel);
    }

    @Override
    public int getMinPointsCount() {
        return 3;
    }

    @Override
    public int getMaxPointCount() {
        return 3;
    }

    @Override
    public void initBlock() {
        // Base setup goes first so that RAY, applied after it, is what remains set when
        // initialisation ends.
        super.initBlock();
        setRayType(DataCacheToolRayType.RAY);
    }
}
