/*
 * A three-point DataCacheTool, with minimum and maximum both 3, that sets its selection mode to
 * SelectionModeEnum.X in initBlock after the parent's initialisation.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.lines;

import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.SelectionModeEnum;

public final class PriceChannelDataCacheTool extends DataCacheTool {
    public PriceChannelDataCacheTool(EDrawing toolType, int pointsLevel) {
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
        // Calling super first means X is applied last, so it is the selection mode that initBlock
        // leaves in place.
        super.initBlock();
        setSelectionMode(SelectionModeEnum.X);
    }
}
