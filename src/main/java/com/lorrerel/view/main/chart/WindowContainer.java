/*
 * Holds a chart's stack of windows in a synchronized list, along with the time scale, scroller and
 * cursor renderers they share. layoutWindows reserves a strip at the bottom for the time scale and
 * passes the rest to resizeWindows, which stacks the windows by height weight. draw paints the
 * time scale and scroller before the windows. The other methods fan a query or action out to every
 * window, such as hit-testing, min and max, the price scale check or tool removal.
 */
package com.lorrerel.view.main.chart;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import com.lorrerel.view.main.chart.proChart.XYChartBase;
import com.lorrerel.view.main.chart.proChart.renderers.CrossHairCursorRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.TimeScaleRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.CursorRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.DrawingRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.ScrollerRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class WindowContainer {
   private TimeScaleRenderer timeScaleRenderer;
   private RectF rectangle;
   private List<ChartWindow> windows;
   private ScrollerRenderer scrollRenderer;
   private ChartWindow mainWindow;
   private CrossHairCursorRenderer cursorRenderer;

   // Splits the given height between the windows in proportion to their height weights, stacking them top to bottom.
   private final void resizeWindows(float windowX, float windowY, float height, float width) {
      float totalHeight = 0.0F;
      Iterator<ChartWindow> iterator = this.windows.iterator();

      while(iterator.hasNext()) {
         ChartWindow window = iterator.next();
         totalHeight += window.getHeightWeight();
      }

      // Weight units per pixel, so dividing a weight by it gives pixels. Weights 1 and 3 over 400
      // px give a total of 4 and a scale of 0.01, so the heights are 100 and 300.
      float scale = totalHeight / height;
      iterator = this.windows.iterator();

      while(iterator.hasNext()) {
         ChartWindow window = iterator.next();
         window.getRectangle().left = windowX;
         window.getRectangle().right = windowX + width;
         window.getRectangle().top = windowY;
         // Each height is rounded on its own, so the stack can end a pixel or so above or below
         // the given height.
         window.getRectangle().bottom = windowY + (float)Math.round(window.getHeightWeight() / scale);
         // The next window starts where this one ends, leaving no gaps.
         windowY = window.getRectangle().bottom;
         // Layout runs after the rectangle is set, so the window sees its new bounds.
         window.layout();
      }

   }

   public final RectF getRectangle() {
      return this.rectangle;
   }

   /**
    * Returns the first window, in list order, whose touch rectangle holds the point, or null when
    * none does.
    */
   public final ChartWindow windowAtPoint(PointF point) {
      List<ChartWindow> windows = this.windows;
      Iterator<ChartWindow> iterator = windows.iterator();

      while(iterator.hasNext()) {
         ChartWindow window = iterator.next();
         RectF touchRectangle = window.getTouchRectangle();
         if (touchRectangle.contains(point.x, point.y)) {
            return window;
         }
      }

      return null;
   }

   public final void setRectangle(RectF rectangle) {
      this.rectangle = rectangle;
   }

   public final void draw(ViewLayer layer, Canvas ctx) {
      TimeScaleRenderer timeScaleRenderer = this.timeScaleRenderer;
      if (timeScaleRenderer != null) {
         // The time scale is optional, while the scroller below is always drawn; both get the main
         // window captured at construction.
         timeScaleRenderer.draw(layer, ctx, this.mainWindow, this);
      }

      this.scrollRenderer.draw(layer, ctx, this.mainWindow, this);
      Iterator<ChartWindow> iterator = this.windows.iterator();

      // Windows are painted last, in list order, so they draw over the time scale and scroller
      // wherever they overlap.
      while(iterator.hasNext()) {
         ChartWindow window = iterator.next();
         window.draw(layer, ctx);
      }

   }

   public final void setCursorRenderer(CrossHairCursorRenderer cursorRenderer) {
      this.cursorRenderer = cursorRenderer;
   }

   public final void setTimeScaleRenderer(TimeScaleRenderer timeScaleRenderer) {
      this.timeScaleRenderer = timeScaleRenderer;
   }

   public WindowContainer(XYChartBase chart) {
      this.rectangle = new RectF();
      this.windows = Collections.synchronizedList(new ArrayList<>());
      ChartBase base;
      // The chart is cast to ChartBase so the same object can feed both the scroller and the
      // default cursor renderer.
      this.scrollRenderer = new ScrollerRenderer(base = (ChartBase)chart);
      // Read once here and never reassigned by this class.
      this.mainWindow = chart.getMainWindow();
      // This default cursor can be replaced through setCursorRenderer.
      this.cursorRenderer = new CursorRenderer(base);
   }

   public final void removeTool(ToolView toolView) {
      List<ChartWindow> windows = this.windows;
      Iterator<ChartWindow> iterator = windows.iterator();

      while(iterator.hasNext()) {
         ChartWindow window = iterator.next();
         DrawingRenderer drawingRenderer = window.getDrawingRenderer();
         // Windows without a drawing renderer are skipped; every other window is offered the tool.
         if (drawingRenderer != null) {
            drawingRenderer.removeTool(toolView);
         }
      }
   }

   public final TimeScaleRenderer getTimeScaleRenderer() {
      return this.timeScaleRenderer;
   }

   public final CrossHairCursorRenderer getCursorRenderer() {
      return this.cursorRenderer;
   }

   public final ScrollerRenderer getScrollRenderer() {
      return this.scrollRenderer;
   }

   public final List<ChartWindow> getWindows() {
      return this.windows;
   }

   public final ChartWindow getFirstWindow() {
      // Null for an empty stack.
      return this.windows.isEmpty() ? null : this.windows.get(0);
   }

   public final ChartWindow getMainWindow() {
      return this.mainWindow;
   }

   public final void calculateMinMax() {
      Iterator<ChartWindow> iterator = this.windows.iterator();

      while(iterator.hasNext()) {
         ChartWindow window = iterator.next();
         window.calculateMinMax();
      }

   }

   public final boolean needRedrawPriceScale() {
      boolean redraw = false;
      Iterator<ChartWindow> iterator = this.windows.iterator();

      while(iterator.hasNext()) {
         ChartWindow window = iterator.next();
         // There is no early exit, so every window is asked; the result is true if any window
         // answered true.
         if (window.needRedrawPriceScale()) {
            redraw = true;
         }
      }

      return redraw;
   }

   // Places the time scale along the bottom edge and gives the remaining height to the windows.
   public final void layoutWindows() {
      RectF rectangle = this.rectangle;
      TimeScaleRenderer timeScaleRenderer = this.timeScaleRenderer;
      // Without a time scale renderer, the windows get the full container height.
      float preferredHeight = timeScaleRenderer != null ? timeScaleRenderer.getPreferredHeight() : 0.0F;
      if (timeScaleRenderer != null) {
         RectF scaleRectangle;
         if ((scaleRectangle = timeScaleRenderer.getRectangle()) != null) {
            scaleRectangle.left = rectangle.left;
         }
      }

      if (timeScaleRenderer != null) {
         RectF scaleRectangle;
         if ((scaleRectangle = timeScaleRenderer.getRectangle()) != null) {
            // The strip's top sits its preferred height above the container's bottom: a container
            // spanning 0 to 800 with a preferred height of 40 puts the strip at 760 to 800.
            scaleRectangle.top = rectangle.bottom - preferredHeight;
         }
      }

      if (timeScaleRenderer != null) {
         RectF scaleRectangle;
         if ((scaleRectangle = timeScaleRenderer.getRectangle()) != null) {
            scaleRectangle.right = rectangle.right;
         }
      }

      if (timeScaleRenderer != null) {
         RectF scaleRectangle;
         if ((scaleRectangle = timeScaleRenderer.getRectangle()) != null) {
            scaleRectangle.bottom = rectangle.bottom;
         }
      }

      float availableHeight = rectangle.height();
      float timeScaleHeight = 0.0F;
      if (timeScaleRenderer != null) {
         RectF scaleRectangle;
         if ((scaleRectangle = timeScaleRenderer.getRectangle()) != null) {
            // Uses the strip's actual height, which equals the preferred height set above, and
            // stays 0 when the renderer has no rectangle.
            timeScaleHeight = scaleRectangle.height();
         }
      }

      availableHeight -= timeScaleHeight;
      // Continuing the example, a container top of 0 leaves 760 px for the windows, stacked down
      // from the container's top.
      this.resizeWindows(rectangle.left, rectangle.top, availableHeight, rectangle.width());
   }
}
