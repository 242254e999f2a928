/*
 * A DataCacheTool that takes exactly two points and switches its ray type to RAY when its block is
 * initialised.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.gan;

import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheToolRayType;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing;

public final class GannGridDataCacheTool extends DataCacheTool {
    public GannGridDataCacheTool(EDrawing toolType, int pointsLevel) {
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

    @Override
    public void initBlock() {
        // The base setup runs first, so RAY is applied after it and is the ray type left in place
        // when initBlock returns, whatever the base assigned.
        super.initBlock();
        setRayType(DataCacheToolRayType.RAY);
    }
}
