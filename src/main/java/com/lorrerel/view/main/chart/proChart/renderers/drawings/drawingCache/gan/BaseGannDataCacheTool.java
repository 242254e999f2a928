package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.gan;

import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing;

/**
 * Base of the Gann line and fan: both can be mirrored, turning their 45 degree lines downwards
 * instead of upwards.
 */
public class BaseGannDataCacheTool extends DataCacheTool {
    private boolean mirrored;

    public BaseGannDataCacheTool(EDrawing toolType, int pointsLevel) {
        super(toolType, pointsLevel);
    }

    public final boolean getMirrored() {
        return this.mirrored;
    }

    public final void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }
}
