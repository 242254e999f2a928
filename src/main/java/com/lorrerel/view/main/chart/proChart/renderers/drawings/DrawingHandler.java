/*
 * Tracks which drawing tool is selected on a chart and applies selection, deselection and removal
 * across the drawing renderer of every window the chart holds. The chart is held only through a
 * weak reference, and each method walks chart, window container, windows, renderer and tools,
 * skipping any step that is null, so once the chart is gone the loops do nothing. The stored
 * selected tool is shared state: selectTool sets it, deselectTools clears it only when it matches
 * a deselected tool, and removeAllDrawings always resets it.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings;

import com.lorrerel.utils.extensions.CommonKt;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.WindowContainer;
import com.lorrerel.view.main.chart.proChart.ProChart;
import com.lorrerel.view.main.chart.proChart.renderers.DrawingRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.Selection;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DrawingHandler {
    /**
     * Last tool passed to selectTool or setSelectedTool; null when nothing is selected.
     */
    private ToolView selectedTool;
    private WeakReference<ProChart> chart;

    public DrawingHandler(ProChart chart) {
        this.chart = CommonKt.weak(chart);
    }

    /**
     * With no chart every lookup below finds no windows, so the handler only keeps the
     * selected-tool field.
     */
    public DrawingHandler() {
        this(null);
    }

    public final ToolView getSelectedTool() {
        return this.selectedTool;
    }

    public final void setSelectedTool(ToolView toolView) {
        this.selectedTool = toolView;
    }

    /**
     * Concatenates the tool lists of all windows in window order; windows without a drawing
     * renderer add nothing, and an unreachable chart gives an empty list.
     */
    public final List<ToolView> getAllDrawings() {
        List<ToolView> allTools = new ArrayList<>();
        WeakReference chart = this.chart;
        ProChart proChart = chart != null ? (ProChart) chart.get() : null;
        WindowContainer windowContainer = proChart != null ? proChart.getWindowContainer() : null;
        List<ChartWindow> windows = windowContainer != null ? windowContainer.getWindows() : null;
        if (windows != null) {

            for (ChartWindow chartWindow : windows) {
                DrawingRenderer drawingRenderer = chartWindow.getDrawingRenderer();
                if (drawingRenderer != null) {
                    List<ToolView> tools = drawingRenderer.getTools();
                    allTools.addAll(tools);
                }
            }
        }
        return allTools;
    }

    /**
     * Ends interaction for every tool except the argument: its selection is cleared and any move
     * is finished. Intrinsics.areEqual is null-safe, so passing null deselects all tools; the
     * stored selection becomes null only if it was one of the tools touched, e.g. deselectTools(a)
     * with selectedTool == a leaves a selected.
     */
    public final void deselectTools(ToolView selectedTool) {
        WeakReference chart = this.chart;
        ProChart proChart = chart != null ? (ProChart) chart.get() : null;
        WindowContainer windowContainer = proChart != null ? proChart.getWindowContainer() : null;
        List<ChartWindow> windows = windowContainer != null ? windowContainer.getWindows() : null;
        if (windows != null) {

            for (ChartWindow chartWindow : windows) {
                DrawingRenderer drawingRenderer = chartWindow.getDrawingRenderer();
                if (drawingRenderer != null) {
                    List<ToolView> tools = drawingRenderer.getTools();
                    if (tools != null) {

                        for (ToolView toolView : tools) {
                            if (!Intrinsics.areEqual(toolView, selectedTool)) {
                                Selection currentSelection = toolView.getCurrentSelection();
                                if (currentSelection != null) {
                                    currentSelection.clearSelection();
                                }
                                toolView.processMoveFinish();
                                if (Intrinsics.areEqual(toolView, this.selectedTool)) {
                                    this.selectedTool = null;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final void removeAllDrawings() {
        WeakReference chart = this.chart;
        ProChart proChart = chart != null ? (ProChart) chart.get() : null;
        WindowContainer windowContainer = proChart != null ? proChart.getWindowContainer() : null;
        List<ChartWindow> windows = windowContainer != null ? windowContainer.getWindows() : null;

        if (windows != null) {

            for (ChartWindow chartWindow : windows) {
                DrawingRenderer drawingRenderer = chartWindow.getDrawingRenderer();
                if (drawingRenderer != null) {
                    List<ToolView> tools = drawingRenderer.getTools();
                    if (tools != null) {
                        tools.clear();
                    }
                }
            }
        }
        // Reset even when no chart is reachable, so a stale tool is not kept after removal.
        this.selectedTool = null;
    }

    /**
     * Marks the tool selected and stores it before the loop, then clears the selection and
     * finishes any move of every other tool, leaving only the given tool selected.
     */
    public final void selectTool(ToolView tool) {
        // Throws at once on a null tool, before any state changes.
        Intrinsics.checkParameterIsNotNull(tool, "tool");
        tool.selectTool();
        this.selectedTool = tool;
        WeakReference chart = this.chart;
        ProChart proChart = chart != null ? (ProChart) chart.get() : null;
        WindowContainer windowContainer = proChart != null ? proChart.getWindowContainer() : null;
        List<ChartWindow> windows = windowContainer != null ? windowContainer.getWindows() : null;
        if (windows != null) {

            for (ChartWindow chartWindow : windows) {
                DrawingRenderer drawingRenderer = chartWindow.getDrawingRenderer();
                if (drawingRenderer != null) {
                    List<ToolView> tools = drawingRenderer.getTools();
                    if (tools != null) {
                        for (ToolView toolView : tools) {
                            if (!Intrinsics.areEqual(toolView, tool)) {
                                Selection currentSelection = toolView.getCurrentSelection();
                                if (currentSelection != null) {
                                    currentSelection.clearSelection();
                                }
                                toolView.processMoveFinish();
                            }
                        }
                    }
                }
            }
        }
    }
}
