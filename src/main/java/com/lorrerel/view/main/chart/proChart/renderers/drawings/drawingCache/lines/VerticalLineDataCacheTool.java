/*
 * A single-point DataCacheTool, with minimum and maximum both 1, whose initBlock sets the
 * selection mode to SelectionModeEnum.X, the same mode the price channel tool uses.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.lines;

import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.SelectionModeEnum;

public final class VerticalLineDataCacheTool extends DataCacheTool {
    public VerticalLineDataCacheTool(EDrawing toolType, int pointsLevel) {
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

    @Override
    public void initBlock() {
        // The parent's setup runs before X is assigned, so X is what remains after initialisation.
        super.initBlock();
        setSelectionMode(SelectionModeEnum.X);
    }
}
