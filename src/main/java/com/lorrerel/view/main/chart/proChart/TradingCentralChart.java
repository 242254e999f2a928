/*
 * Builds a ProChart whose main price window also hosts a TradingCentralIndicator. initMainWindow
 * creates the price scale and watermark renderers and sets up the window and its Y scale. It
 * places the window in a container with a bar time scale and registers renderers in order: main
 * price, indicator storage, then spread. The indicator is wrapped in an IndicatorRenderer inside
 * the storage renderer, and a reference to it is kept for getTradingCentralIndicator. The drawing
 * type is held locally, and changing it requests a redraw.
 */
package com.lorrerel.view.main.chart.proChart;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.WindowContainer;
import com.lorrerel.view.main.chart.proChart.indicators.other.TradingCentralIndicator;
import com.lorrerel.view.main.chart.proChart.renderers.IndicatorRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.IndicatorStorageRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.MainPriceRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.PriceScaleRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.SpreadRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.BarTimeScaleRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.WatermarkRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.yScaleFormatters.PriceScaleFormatter;
import com.lorrerel.view.main.chart.proChart.geometry.DefaultWindowListener;
import com.lorrerel.view.main.chart.proChart.geometry.TerceraChartDrawingType;

import java.util.HashMap;

public final class TradingCentralChart extends ProChart {
  
  /**
   * Created on the first findCachedView call and keyed by boxed view id.
   */
  private HashMap viewCache;
  
  private TerceraChartDrawingType drawingType = TerceraChartDrawingType.CHART_STYLE_LINE;
  
  /**
   * Remains null until initMainWindow runs or the setter is called.
   */
  private TradingCentralIndicator tradingCentralIndicator;
  
  public TradingCentralChart(Context context) throws Throwable {
    this(context, null, 0);
  }
  
  public TradingCentralChart(Context context, AttributeSet attrs) throws Throwable {
    this(context, attrs, 0);
  }
  
  /**
   * Both shorter constructors delegate here with null attributes and/or a zero style.
   */
  public TradingCentralChart(Context context, AttributeSet attrs, int defStyleAttr) throws Throwable {
    super(context, attrs, defStyleAttr);
  }
  
  @Override
  public View findCachedView(int id) {
    if (this.viewCache == null)
      this.viewCache = new HashMap<Object, Object>(); 
    // A null lookup result is cached too, but because get then returns null again, findViewById is
    // retried on the next call.
    View view = (View)this.viewCache.get(Integer.valueOf(id));
    if (view == null) {
      view = findViewById(id);
      this.viewCache.put(Integer.valueOf(id), view);
    } 
    return view;
  }
  
  @Override
  public TerceraChartDrawingType getDrawingType() {
    return this.drawingType;
  }
  
  public final TradingCentralIndicator getTradingCentralIndicator() {
    return this.tradingCentralIndicator;
  }
  
  @Override
  public void initMainWindow() {
    PriceScaleFormatter priceScaleFormatter = new PriceScaleFormatter(this);
    PriceScaleRenderer priceScaleRenderer = new PriceScaleRenderer(this, priceScaleFormatter);
    ChartWindow chartWindow = new ChartWindow(this, priceScaleRenderer, new WatermarkRenderer(this), null, 8, null);
    // The window must be set before getMainWindow is read for the price scale renderer below.
    setMainWindow(chartWindow);
    chartWindow.setMain(true);
    chartWindow.setYScale(new DefaultWindowListener(chartWindow, null));
    priceScaleRenderer.setWindow(getMainWindow());
    MainPriceRenderer mainPriceRenderer = new MainPriceRenderer(this);
    setMainPriceRenderer(mainPriceRenderer);
    WindowContainer windowContainer = new WindowContainer(this);
    windowContainer.setTimeScaleRenderer(new BarTimeScaleRenderer(this));
    // The container is set on the chart before chartWindow.setWindowContainer reads it back
    // through getWindowContainer.
    setWindowContainer(windowContainer);
    windowContainer.setRectangle(new RectF(0.0F, 0.0F, 100.0F, 100.0F));
    windowContainer.getWindows().add(chartWindow);
    chartWindow.getRenderers().add(mainPriceRenderer);
    chartWindow.setIndicatorStorageRenderer(new IndicatorStorageRenderer(this, true));
    IndicatorStorageRenderer indicatorStorageRenderer = chartWindow.getIndicatorStorageRenderer();
    // The indicator is created and registered only if the storage renderer reads back as non-null
    // after being set.
    if (indicatorStorageRenderer != null) {
      chartWindow.getRenderers().add(indicatorStorageRenderer);
      this.tradingCentralIndicator = new TradingCentralIndicator(false, 1, null);
      TradingCentralIndicator indicator = this.tradingCentralIndicator;
      if (indicator != null) {
        IndicatorRenderer indicatorRenderer = new IndicatorRenderer(indicator, this);
        // The storage renderer is already in the window's renderer list, so the indicator is
        // reached through it and is not added to the window directly.
        indicatorStorageRenderer.getIndicators().add(indicatorRenderer);
      } 
    } 
    SpreadRenderer spreadRenderer = new SpreadRenderer(this);
    // Spread is added after the indicator storage, making it the last renderer in the list.
    chartWindow.getRenderers().add(spreadRenderer);
    chartWindow.setWindowContainer(getWindowContainer());
  }
  
  @Override
  public void setDrawingType(TerceraChartDrawingType drawingType) {
    this.drawingType = drawingType;
    // Replaces the default line style and then asks the chart to redraw.
    redraw(this, false, 1, null);
  }
  
  /**
   * Only the field is replaced; the IndicatorRenderer registered in initMainWindow keeps the
   * instance it was given.
   */
  public final void setTradingCentralIndicator(TradingCentralIndicator indicator) {
    this.tradingCentralIndicator = indicator;
  }
}
