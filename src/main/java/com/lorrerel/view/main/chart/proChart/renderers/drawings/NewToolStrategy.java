package com.lorrerel.view.main.chart.proChart.renderers.drawings;

import android.graphics.PointF;

import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.proChart.ProChart;
import com.lorrerel.view.main.chart.proChart.renderers.DrawingRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.ScreenPoints;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView;
import com.lorrerel.view.main.chart.proChart.series.CashItemSeries;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Creates a drawing from taps: each tap places the next anchor (at the tapped bar time and price)
 * in the strategy's window. Once the drawing has all its anchors it goes to onToolCreated; in
 * drawing mode a new drawing of the same type starts at once.
 */
public final class NewToolStrategy {
    private final Function2<ChartWindow, DataCacheTool, Unit> onToolCreated;
    private DataCacheTool tool;
    private ChartWindow window;
    private int placedPoints;

    public NewToolStrategy(Function2<ChartWindow, DataCacheTool, Unit> onToolCreated) {
        this.onToolCreated = onToolCreated;
    }

    /** The drawing being created, or null when none is. */
    public synchronized DataCacheTool getTool() {
        return tool;
    }

    public synchronized ChartWindow getWindow() {
        return window;
    }

    public synchronized void setWindow(ChartWindow window) {
        this.window = window;
    }

    public synchronized void start(EDrawing drawing, SymbolID symbolId) {
        tool = DataCacheTool.Companion.create(drawing);
        tool.setAssignedSymbolId(symbolId);
        placedPoints = 0;
    }

    public synchronized void cancel() {
        tool = null;
        placedPoints = 0;
    }

    /** Places the next anchor at the tap; false when no drawing is being created or the tap can't be placed. */
    public synchronized boolean processTap(PointF location, boolean stayInDrawingMode) {
        DataCacheTool newTool = tool;
        ChartWindow chartWindow = window;
        if (newTool == null || chartWindow == null) {
            return false;
        }
        DrawingRenderer renderer = chartWindow.getDrawingRenderer();
        ProChart chart = renderer != null ? renderer.getProChart() : null;
        if (chart == null || !(chart.getMainSeries() instanceof CashItemSeries)) {
            return false;
        }
        double time = ToolView.xToTime(chartWindow, location.x, (CashItemSeries) chart.getMainSeries());
        double price = ToolView.yToPrice(chartWindow, location.y);
        ScreenPoints points = newTool.getPoints();
        // The anchors not placed yet take this tap too, so the preview reaches the last tap.
        for (int i = placedPoints; i < points.getCount(); i++) {
            points.get(i).set(0, time);
            points.get(i).set(1, price);
        }
        placedPoints++;
        if (placedPoints >= newTool.getMaxPointCount() || placedPoints >= points.getCount()) {
            onToolCreated.invoke(chartWindow, newTool);
            if (stayInDrawingMode) {
                start(newTool.getToolType(), newTool.getAssignedSymbolId());
            } else {
                cancel();
            }
        }
        return true;
    }
}
