/*
 * Draws the horizontal value axis of an option chart: a background strip, border lines, vertical
 * grid lines through every window of the container, and centred number labels. draw reads the
 * first series of the chart's option series to get the first and last X values and a pixel span.
 * It passes these to the inherited calculateStep, using getPreferredWidth as the label width, and
 * lets the formatter correct the result. It then walks from the aligned start value toward maxX.
 * getPreferredWidth keeps prevPreferredWidth between calls, and the inherited text rectangle is
 * refilled by every text measurement.
 */
package com.lorrerel.view.main.chart.optionChart.renderers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import kotlin.collections.CollectionsKt;

import com.lorrerel.colmex.R;
import com.lorrerel.utils.extensions.DimensionUtils;
import com.lorrerel.utils.paths.CanvasDrawHelpersKt;
import com.lorrerel.view.main.chart.ChartBase;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.ViewLayer;
import com.lorrerel.view.main.chart.WindowContainer;
import com.lorrerel.view.main.chart.optionChart.OptionChart;
import com.lorrerel.view.main.chart.proChart.renderers.TimeScaleRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.yScaleFormatters.IYScaleFormatter;
import com.lorrerel.view.main.chart.proChart.geometry.YScale;
import com.lorrerel.view.main.greeks.DataPoint;


public final class OptionXRenderer extends TimeScaleRenderer {
  
  /**
   * Extra room added to the widest measured label before it is compared with the minimum width.
   */
  private final float chartAddToMaxWidth;
  
  private final float chartMinPriceScaleWidth;
  
  private IYScaleFormatter numberFormatter;
  
  /**
   * Last width returned by getPreferredWidth; it starts at 0, so the first call always stores its
   * result.
   */
  private float prevPreferredWidth;
  
  /**
   * Minimum horizontal gap required between the right edge of the last drawn label and the left
   * edge of the next one.
   */
  private float textPadding;
  
  private final Paint textPaint;
  
  /**
   * Added on both sides of a measured label width.
   */
  private float textXOffset;
  
  private float textYMargin;
  
  /**
   * Single Path instance handed to every drawPathLine call in draw.
   */
  private final Path linePath;
  
  public OptionXRenderer(ChartBase chartBase, IYScaleFormatter numberFormatter) {
    super(chartBase);
    this.linePath = new Path();
    this.numberFormatter = numberFormatter;
    Context context = chartBase.getContext();
    this.chartMinPriceScaleWidth = context.getResources().getDimension(R.dimen.chart_price_min_scale_width);
    this.chartAddToMaxWidth = context.getResources().getDimension(R.dimen.chart_price_add_to_max_width);
    this.textXOffset = context.getResources().getDimension(R.dimen.chart_price_scale_x_offset);
    this.textPadding = DimensionUtils.getDp(8);
    this.textYMargin = DimensionUtils.getDp(4);
    // The copy gets CENTER alignment so drawText at the grid x position centres the label on its
    // line.
    Paint paint = new Paint(getSettings().getTextPaint());
    paint.setTextAlign(Paint.Align.CENTER);
    this.textPaint = paint;
  }
  
  /**
   * Widest formatted endpoint plus padding, floored at the minimum scale width. Example: a 40 px
   * label with a 4 px offset gives 48, plus an add-to-max of 10 gives 58, and a minimum of 50
   * leaves 58.
   */
  public final float getPreferredWidth(double firstValue, double lastValue) {
    IYScaleFormatter iYScaleFormatter = this.numberFormatter;
    double[] values = { firstValue, lastValue };
    float maxTextWidth = 0.0F;
    for (double value : values) {
      String str = iYScaleFormatter.formatNumber(value);
      getSettings().getTextPaint().getTextBounds(str, 0, str.length(), getTextRect());
      float textWidth = getTextRect().width() + this.textXOffset * 2.0F;
      if (maxTextWidth < textWidth)
        maxTextWidth = textWidth; 
    } 
    // If prev is 60 and width is 58, and the getDp(3) threshold exceeds 2, then 60 is returned. A
    // width of 50 would be stored instead.
    float width = Math.max(this.chartMinPriceScaleWidth, maxTextWidth + this.chartAddToMaxWidth);
    // Keep the previous width when it is only slightly larger, to avoid jitter
    return (this.prevPreferredWidth <= width || this.prevPreferredWidth - width >= DimensionUtils.getDp(3)) ? (this.prevPreferredWidth = width) : this.prevPreferredWidth;
  }
  
  @Override
  public void draw(ViewLayer layer, Canvas canvas, ChartWindow window, WindowContainer windowContainer) {
    ChartBase chartBase = getChart();
    OptionChart optionChart = (chartBase instanceof OptionChart) ? (OptionChart)chartBase : null;
    // Nothing is drawn unless the chart is an OptionChart and both the window and the container
    // exist.
    if (optionChart == null || window == null || windowContainer == null)
      return; 
    YScale yScale = window.getYScale();
    if (yScale == null)
      return; 
    RectF rectF = window.getRectangle();
    canvas.drawRect(getRectangle().left, getRectangle().top, getRectangle().right, getRectangle().bottom, getSettings().getBackgroundPaint());
    // Two borders, one at the top of this renderer's rectangle and one at the top of the window,
    // both extend to the window's right edge.
    CanvasDrawHelpersKt.drawPathLine(canvas, this.linePath, getSettings().getBorderPen().getPaint(), getRectangle().left, getRectangle().top, rectF.right, getRectangle().top);
    CanvasDrawHelpersKt.drawPathLine(canvas, this.linePath, getSettings().getBorderPen().getPaint(), getRectangle().left, rectF.top, rectF.right, rectF.top);
    // Endpoints fall back to 0 when there is no series or the first series has no items.
    DataPoint firstPoint = (optionChart.getOptionSeries().getSeries().size() > 0) ? (DataPoint)CollectionsKt.firstOrNull(optionChart.getOptionSeries().getSeries().get(0).getItems()) : null;
    double firstX = 0.0D;
    if (firstPoint != null)
      firstX = firstPoint.getX(); 
    DataPoint lastPoint = (optionChart.getOptionSeries().getSeries().size() > 0) ? (DataPoint)CollectionsKt.lastOrNull(optionChart.getOptionSeries().getSeries().get(0).getItems()) : null;
    double lastX = 0.0D;
    if (lastPoint != null)
      lastX = lastPoint.getX(); 
    double pixelSpan = 0.0D;
    if (optionChart.getOptionSeries().getSeries().size() > 0) {
      ChartWindow mainWindow = windowContainer.getMainWindow();
      double barWidth = (mainWindow != null) ? mainWindow.getBarWidth() : 1.0D;
      // Example: 40 items with a bar width of 12 give a span of 480 px; with no main window each
      // item counts as 1 px.
      pixelSpan = optionChart.getOptionSeries().getSeries().get(0).getItems().size() * barWidth;
    } 
    double rawStep = calculateStep(lastX, firstX, (float)pixelSpan, 0.0F, getPreferredWidth(firstX, lastX));
    double step = this.numberFormatter.correctStep(rawStep);
    double minX = optionChart.getOptionSeries().getMinX();
    double maxX = optionChart.getOptionSeries().getMaxX();
    double value = alignToStep(step, minX);
    RectF labelRect = new RectF();
    RectF lastLabelRect = new RectF();
    int count = 0;
    // Stops at maxX, when a tick's pixel reaches the window's right edge, or after 1001
    // iterations, so a zero step cannot loop forever.
    while (value < maxX) {
      count++;
      // Values are mapped to pixels through the window's Y scale.
      float f = yScale.valueToPixel(value);
      if (!(f < rectF.right))
        return; 
      for (int j = 0, size = windowContainer.getWindows().size(); j < size; j++) {
        RectF windowRect = ((ChartWindow)windowContainer.getWindows().get(j)).getRectangle();
        CanvasDrawHelpersKt.drawPathLine(canvas, this.linePath, getSettings().getGridPen().getPaint(), f, windowRect.top, f, windowRect.bottom);
      } 
      String str = this.numberFormatter.formatNumber(value);
      this.textPaint.getTextBounds(str, 0, str.length(), getTextRect());
      // Label box is centred on f and sits textYMargin below the top of the axis strip; it is used
      // only for the overlap test.
      labelRect.set(f - getTextRect().width() / 2, getRectangle().top + this.textYMargin, getTextRect().width() / 2 + f, getRectangle().top + this.textYMargin + getTextRect().height());
      RectF clipRect = getRectangle();
      int save = canvas.save();
      // Clipping to the axis strip is undone in the finally block, so the canvas state is restored
      // even if drawing throws.
      canvas.clipRect(clipRect);
      try {
        // Skip labels that would overlap the last drawn one
        if (lastLabelRect.isEmpty() || labelRect.left > lastLabelRect.right + this.textPadding) {
          canvas.drawText(str, f, getRectangle().top + this.textYMargin + getTextRect().height(), this.textPaint);
          lastLabelRect.set(labelRect);
          // A short tick is drawn down from the label's top edge, only for labels that were drawn.
          CanvasDrawHelpersKt.drawPathLine(canvas, this.linePath, getSettings().getGridPen().getPaint(), f, labelRect.top, f, labelRect.top + DimensionUtils.getDp(3));
        } 
      } finally {
        canvas.restoreToCount(save);
      } 
      // Grid lines are drawn for every step, but only non-overlapping labels get text.
      value += step;
      if (count > 1000)
        return; 
    } 
  }
  
  public final IYScaleFormatter getNumberFormatter() {
    return this.numberFormatter;
  }
}
