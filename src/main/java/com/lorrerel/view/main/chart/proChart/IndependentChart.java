/*
 * Builds a ProChart with a single main price window. initMainWindow wires a price scale renderer
 * and a watermark into the window, registers main price and spread renderers, and places the
 * window in a container that uses a bar time scale. The drawing type is held locally, and changing
 * it requests a redraw.
 */
package com.lorrerel.view.main.chart.proChart;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.WindowContainer;
import com.lorrerel.view.main.chart.proChart.renderers.MainPriceRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.PriceScaleRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.SpreadRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.BarTimeScaleRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.WatermarkRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.yScaleFormatters.PriceScaleFormatter;
import com.lorrerel.view.main.chart.proChart.geometry.DefaultWindowListener;
import com.lorrerel.view.main.chart.proChart.geometry.TerceraChartDrawingType;

import java.util.HashMap;

public final class IndependentChart extends ProChart {
  
  /**
   * Created on the first findCachedView call and keyed by boxed view id.
   */
  private HashMap viewCache;
  
  private TerceraChartDrawingType drawingType = TerceraChartDrawingType.CHART_STYLE_LINE;
  
  public IndependentChart(Context context) throws Throwable {
    this(context, null, 0);
  }
  
  public IndependentChart(Context context, AttributeSet attrs) throws Throwable {
    this(context, attrs, 0);
  }
  
  /**
   * Both shorter constructors delegate here with null attributes and/or a zero style.
   */
  public IndependentChart(Context context, AttributeSet attrs, int defStyleAttr) throws Throwable {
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
    SpreadRenderer spreadRenderer = new SpreadRenderer(this);
    // Renderers are added in order: main price first, then spread.
    chartWindow.getRenderers().add(spreadRenderer);
    chartWindow.setWindowContainer(getWindowContainer());
  }
  
  @Override
  public void setDrawingType(TerceraChartDrawingType drawingType) {
    this.drawingType = drawingType;
    // Replaces the default line style and then asks the chart to redraw.
    redraw(this, false, 1, null);
  }
}
