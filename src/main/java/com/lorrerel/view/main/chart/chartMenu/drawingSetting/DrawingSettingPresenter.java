/*
 * Edits and republishes the settings of the tool view that the chart presenter currently
 * references. Each public method reads that weak reference and does nothing if it is unset or its
 * tool view was collected. Otherwise the add and delete methods change a Fibonacci tool's level
 * list in place, and every method then pushes the tool's full property list to the attached view.
 * The only state kept is the chart presenter given to the constructor.
 */
package com.lorrerel.view.main.chart.chartMenu.drawingSetting;

import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.view.main.chart.ChartPresenter;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci.BaseFibonacciDataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci.FibonacciLevelOptions;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DrawingSettingPresenter extends BaseMvpPresenterImpl<DrawingSettingView> {

    public static final Companion Companion = new Companion();

    private final ChartPresenter chartPresenter;


    /**
     * List.remove drops the first element equal to the argument. If none matches, or the tool is
     * not a Fibonacci tool, the list is unchanged, yet the view is still refreshed.
     */
    public final void pressDeleteLevel(@NotNull FibonacciLevelOptions level) {
        Intrinsics.checkParameterIsNotNull(level, "level");

        WeakReference<ToolView> toolViewReference = chartPresenter.getToolViewReference();
        ToolView toolView;
        if (toolViewReference != null && (toolView = toolViewReference.get()) != null) {
            DataCacheTool dataCacheTool = toolView.getDataCacheTool();
            if (!(dataCacheTool instanceof BaseFibonacciDataCacheTool)) {
                dataCacheTool = null;
            }

            BaseFibonacciDataCacheTool fibonacciTool = (BaseFibonacciDataCacheTool) dataCacheTool;
            if (fibonacciTool != null) {
                List<FibonacciLevelOptions> levelsOptions = fibonacciTool.getLevelsOptions();
                if (levelsOptions != null) {
                    levelsOptions.remove(level);
                }
            }

            // getView is null when no view is attached; the level change is then kept but not
            // shown.
            DrawingSettingView settingView = (DrawingSettingView) this.getView();
            if (settingView != null) {
                settingView.showList(toolView.getProperties());
            }


        }

    }

    public final void showDrawingSettingsList() {
        WeakReference<ToolView> toolViewReference = chartPresenter.getToolViewReference();
        ToolView toolView;
        if (toolViewReference != null && (toolView = toolViewReference.get()) != null) {
            DrawingSettingView settingView = (DrawingSettingView) this.getView();
            if (settingView != null) {
                settingView.showList(toolView.getProperties());
            }
        }
    }

    public final void pressAddLevel() {
        WeakReference<ToolView> toolViewReference = chartPresenter.getToolViewReference();
        ToolView toolView;
        if (toolViewReference != null && (toolView = toolViewReference.get()) != null) {
            DataCacheTool dataCacheTool = toolView.getDataCacheTool();
            if (!(dataCacheTool instanceof BaseFibonacciDataCacheTool)) {
                dataCacheTool = null;
            }

            BaseFibonacciDataCacheTool fibonacciTool = (BaseFibonacciDataCacheTool) dataCacheTool;
            if (fibonacciTool != null) {
                List<FibonacciLevelOptions> levelsOptions = fibonacciTool.getLevelsOptions();
                if (levelsOptions != null) {
                    // New levels start at 0.0 and are appended at the end of the list.
                    levelsOptions.add(new FibonacciLevelOptions(0.0D));
                }
            }

            DrawingSettingView settingView = (DrawingSettingView) this.getView();
            if (settingView != null) {
                settingView.showList(toolView.getProperties());
            }
        }
    }

    public static final class Companion {

        private Companion() {
        }

    }

    /**
     * Throws at once if chartPresenter is null, since every method dereferences it.
     */
    public DrawingSettingPresenter(@NotNull ChartPresenter chartPresenter) {
        super();
        Intrinsics.checkParameterIsNotNull(chartPresenter, "chartPresenter");
        this.chartPresenter = chartPresenter;
    }
}
