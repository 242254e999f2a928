/*
 * Snapshots a chart window's setup: the indicators held by its indicator renderers, the tools of
 * its drawing renderer, and whether it is the main window. The constructor copies these into lists
 * this object owns. A null window, or a missing renderer or list, leaves the matching list empty,
 * and a null window leaves the flag true. The getters return the live lists, so callers can edit
 * the snapshot in place.
 */
package com.lorrerel.view.main.chart;

import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator;
import com.lorrerel.view.main.chart.proChart.renderers.DrawingRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.IndicatorRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.IndicatorStorageRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChartWindowProperty {
  private final List<BaseIndicator> indicators;
  private final List<ToolView> tools;
  private boolean main;

  public ChartWindowProperty(ChartWindow window) {
    this.indicators = new ArrayList<>();
    this.tools = new ArrayList<>();
    this.main = true;
    IndicatorStorageRenderer storageRenderer;
    Collection<BaseIndicator> windowIndicators;
    List<BaseIndicator> indicatorList;
    collectIndicators: {
      // A null window counts as main, the same as the default set just above.
      this.main = window != null ? window.isMain() : true;
      indicatorList = this.indicators;
      if (window != null) {
        storageRenderer = window.getIndicatorStorageRenderer();
        if (storageRenderer != null) {
          ArrayList<IndicatorRenderer> renderers = storageRenderer.getIndicators();
          if (renderers != null) {
            Iterable<IndicatorRenderer> iterable = renderers;
            // Presized to the renderer count, since the Kotlin helper uses a collection's size and
            // falls back to 10 only for non-collections.
            Collection<BaseIndicator> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator<IndicatorRenderer> iterator = iterable.iterator();

            while (iterator.hasNext()) {
              IndicatorRenderer it = iterator.next();
              mapped.add(it.getIndicator());
            }

            windowIndicators = mapped;
            // Skips the empty-list fallback below once the mapping has succeeded.
            break collectIndicators;
          }
        }
      }

      windowIndicators = CollectionsKt.emptyList();
    }

    indicatorList.addAll(windowIndicators);
    List<ToolView> toolList = this.tools;
    DrawingRenderer drawingRenderer;
    if (window != null) {
      drawingRenderer = window.getDrawingRenderer();
      if (drawingRenderer != null) {
        Collection<ToolView> windowTools = drawingRenderer.getTools();
        if (windowTools != null) {
          toolList.addAll(windowTools);
          // Returning here skips the fallback add of an empty list, which would leave the list
          // unchanged anyway.
          return;
        }
      }
    }

    toolList.addAll(CollectionsKt.<ToolView>emptyList());
  }

  // Default-argument bridge: bit 0 of mask replaces window with null.
  public ChartWindowProperty(ChartWindow window, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? (ChartWindow) null : window);
  }

  public ChartWindowProperty() {
    // Mask 1 turns the window into null, so the result has empty lists and counts as main.
    this(null, 1, null);
  }

  public final List<BaseIndicator> getIndicators() {
    return this.indicators;
  }

  /**
   * Changes only the flag; the indicator and tool lists stay as they were copied.
   */
  public final void setMain(boolean main) {
    this.main = main;
  }

  public final List<ToolView> getTools() {
    return this.tools;
  }

  /** The same flag under the name Kotlin callers use. */
  public final boolean getMain() {
    return this.main;
  }

  public final boolean isMain() {
    return this.main;
  }
}
