/*
 * Draws a horizontal scroll knob under an XY chart and turns drag gestures into scrolling measured
 * in bars. A touch down records the main window's right bar index and clears an accumulated bar
 * delta. Each scroll event converts its pixel distance into bars, adds it to that sum and asks the
 * chart to scroll to the recorded index plus the sum. The knob is drawn only while canScroll is
 * set, which runs from touch down until release or the end of a scroll. draw also caches the chart
 * bounds that processScroll needs, so scrolls are ignored until a draw has run.
 */
package com.lorrerel.view.main.chart.proChart.renderers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.lorrerel.colmex.R;
import com.lorrerel.view.main.chart.ChartBase;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.ViewLayer;
import com.lorrerel.view.main.chart.WindowContainer;
import com.lorrerel.view.main.chart.proChart.XYChartBase;
import com.lorrerel.view.main.chart.proChart.series.ChartSeries;

public final class ScrollerRenderer extends BaseRenderer {
   private boolean canScroll;
   /**
    * Right bar index captured at touch down; every scroll target is measured from it rather than
    * from the current position.
    */
   private double startScrollingIndex;
   /**
    * Total bars scrolled since touch down, so each scroll step moves to an absolute target instead
    * of compounding earlier steps.
    */
   private double scrollingDeltaSum;
   /**
    * Chart bounds cached by draw; while null, processScroll does nothing.
    */
   private RectF windowClientRect;
   /**
    * Set by any tap event and cleared once a scroll finishes; processScroll acts only while it is
    * true.
    */
   private boolean isScrolling;
   private final float scrollPadding;
   private final XYChartBase chart;
   private final float scrollerMarginBottom;
   private final float minChartKnobWidth;
   private final Paint scrollPaint;
   private final RectF scrollRect;

   @Override
   public boolean processTap(MotionEvent event) {
      this.isScrolling = true;
      // Action 0 is MotionEvent.ACTION_DOWN: start a new gesture from the current right edge, or
      // from 0 when there is no chart or main window.
      if(event.getAction() == 0) {
         this.canScroll = true;
         XYChartBase chart = this.chart;
         ChartWindow mainWindow;
         double rightBarIndex;
         if(chart != null && (mainWindow = chart.getMainWindow()) != null) {
            rightBarIndex = mainWindow.getRightBarIndex();
         } else {
            rightBarIndex = 0.0d;
         }
         this.startScrollingIndex = rightBarIndex;
         this.scrollingDeltaSum = 0.0d;
      }

      // Action 1 is ACTION_UP: hide the knob and redraw so it disappears.
      if(event.getAction() == 1) {
         this.canScroll = false;
         XYChartBase chart = this.chart;
         if(chart != null) {
            chart.redraw();
         }
      }

      // Returns false so the tap is not reported as consumed.
      return false;
   }

   @Override
   public boolean processScroll(int distanceX, int distanceY, boolean isFinished) {
      RectF clientRect = this.windowClientRect;
      if(clientRect != null && this.isScrolling) {
         // The knob stays visible until the gesture reports it has finished.
         this.canScroll = !isFinished;
         double distance = (double)distanceX;
         double width = (double)clientRect.width();
         XYChartBase chart = this.chart;
         ChartWindow mainWindow;
         double visibleBars;
         if(chart != null && (mainWindow = chart.getMainWindow()) != null) {
            visibleBars = mainWindow.getVisibleBarsCount();
         } else {
            // Without a main window one bar is taken to span the whole width.
            visibleBars = 1.0d;
         }
         // Convert the pixel distance into a number of bars
         double delta = distance / (width / visibleBars);
         // Example: width 1000 px and 50 visible bars give 20 px per bar, so distanceX 60 adds 3
         // bars.
         this.scrollingDeltaSum = this.scrollingDeltaSum + delta;
         XYChartBase scrolledChart = this.chart;
         if(scrolledChart != null) {
            double startIndex = this.startScrollingIndex;
            if(XYChartBase.scrollToIndex(scrolledChart, this.scrollingDeltaSum + startIndex, true, null, true, false, 20, null)) {
               this.chart.redraw();
            }
         }

         // On the final step, redraw once more so the hidden knob is cleared, and stop accepting
         // scrolls until the next tap.
         if(!this.canScroll) {
            XYChartBase finishedChart = this.chart;
            if(finishedChart != null) {
               finishedChart.redraw();
            }

            this.isScrolling = false;
         }
      }

      // Always reports the scroll as consumed, even when it was ignored.
      return true;
   }

   @Override
   public void draw(ViewLayer layer, Canvas canvas, ChartWindow window, WindowContainer windowsContainer) {
      if(this.isVisible() && window != null) {
         XYChartBase chart = this.chart;
         if(chart != null) {
            RectF bounds = chart.getBounds();
            if(bounds != null) {
               this.windowClientRect = bounds;
               RectF clientRect = this.windowClientRect;
               if(clientRect != null && this.canScroll) {
                  float startX = this.getStartXCoordinate();
                  float knobWidth = this.calculateKnobWidth();
                  // No knob is drawn when it would be wider than this window's client area.
                  if(knobWidth > window.getClientRect().width()) {
                     return;
                  }

                  this.scrollRect.set(startX, clientRect.bottom - this.scrollerMarginBottom + this.scrollPadding, knobWidth + startX, clientRect.bottom + clientRect.height() - this.scrollPadding);
                  canvas.drawRect(this.scrollRect, this.scrollPaint);
               }
            }
         }
      }

   }

   private final float getStartXCoordinate() {
      XYChartBase chart = this.chart;
      if(chart != null) {
         ChartSeries mainSeries = chart.getMainSeries();
         if(mainSeries != null) {
            WindowContainer windowsContainer = this.chart.getWindowContainer();
            if(windowsContainer != null) {
               ChartWindow firstWindow = windowsContainer.getFirstWindow();
               if(firstWindow != null) {
                  // Extra bars beyond the series end count toward the scrollable range.
                  int bars = this.chart.getBarsToRightBars();
                  ChartWindow mainWindow = this.chart.getMainWindow();
                  if(mainWindow != null) {
                     RectF rect = mainWindow.getClientRect();
                     if(rect != null) {
                        float knobWidth = this.calculateKnobWidth();
                        // Position the knob proportionally to the scrolled part of the series
                        return rect.left + (rect.width() - knobWidth) * ((float)firstWindow.getRightBarIndex() - (float)firstWindow.getVisibleBarsCount()) / ((float)(mainSeries.getBarsCount() + bars) - (float)firstWindow.getVisibleBarsCount());
                     }
                  }
                  // Every fallback returns the minimum knob width as the x coordinate.
                  return this.minChartKnobWidth;
               }
            }
            return this.minChartKnobWidth;
         }
      }

      return this.minChartKnobWidth;
   }

   private final float calculateKnobWidth() {
      XYChartBase chart = this.chart;
      if(chart != null) {
         ChartSeries mainSeries = chart.getMainSeries();
         if(mainSeries != null) {
            int bars = this.chart.getBarsToRightBars();
            ChartWindow mainWindow = this.chart.getMainWindow();
            if(mainWindow != null) {
               RectF rect = mainWindow.getClientRect();
               if(rect != null) {
                  // With an empty series the knob fills the whole width, which draw then does not
                  // hide, because the width is not greater than the client width.
                  if(mainSeries.getBarsCount() == 0) {
                     return rect.width();
                  }
                  // Knob width is the visible share of all bars, but not below the minimum
                  float knobWidth = rect.width() * rect.width() / ((float)this.chart.getXScale() * (mainSeries.getBarsCount() + bars));
                  return Math.max(this.minChartKnobWidth, knobWidth);
               }
            }
            return this.minChartKnobWidth;
         }
      }
      return this.minChartKnobWidth;
   }

   public ScrollerRenderer(ChartBase chartBase) {
      super(chartBase);
      Context context = chartBase.getContext();
      this.scrollPadding = context.getResources().getDimension(R.dimen.chart_scroller_padding_top);
      // Any chart that is not an XYChartBase leaves chart null, and every method then falls back
      // to its defaults.
      this.chart = chartBase instanceof XYChartBase ? (XYChartBase)chartBase : null;
      context = chartBase.getContext();
      this.scrollerMarginBottom = context.getResources().getDimension(R.dimen.chart_scroller_margin_button);
      context = chartBase.getContext();
      this.minChartKnobWidth = context.getResources().getDimension(R.dimen.chart_scroller_min_knob_width);
      Paint paint = new Paint();
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(-7829368);
      paint.setAntiAlias(true);
      this.scrollPaint = paint;
      this.scrollRect = new RectF();
   }
}
