/*
 * A DataCacheTool that needs at least two points and exposes a showAngle flag through
 * getShowAngle.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.lines;

import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing;

public final class LineDataCacheTool extends DataCacheTool {
    /**
     * The flag starts true, and getShowAngle returns it as it is.
     */
    private boolean showAngle = true;

    public LineDataCacheTool(EDrawing toolType, int pointsLevel) {
        super(toolType, pointsLevel);
    }

    public final boolean getShowAngle() {
        return this.showAngle;
    }

    @Override
    public int getMinPointsCount() {
        return 2;
    }
}
