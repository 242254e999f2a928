/*
 * Draws a horizontal line across the chart window at the value of the last series entry, and
 * queues a price-scale label for that value with BID_ASK priority. It runs only when the chart is
 * a LinearChart, the renderer is visible, and a window with a y-scale is supplied. Drawing is
 * clipped to a region that starts at this renderer's chart rectangle. When the main window has a
 * price scale renderer, that region extends right and down to the price scale's rectangle. The
 * last value is also passed to the chart's test object when one is set.
 */
package com.lorrerel.view.main.chart.linearChart.renderers;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.lorrerel.colmex.R;
import com.lorrerel.core.test.chart.LinearChartTestObject;
import com.lorrerel.profinanceapi.utils.DoubleUtils;
import com.lorrerel.utils.enums.DashStyle;
import com.lorrerel.utils.paths.CanvasDrawHelpersKt;
import com.lorrerel.utils.paths.Pen;
import com.lorrerel.view.main.chart.ChartBase;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.ViewLayer;
import com.lorrerel.view.main.chart.WindowContainer;
import com.lorrerel.view.main.chart.linearChart.LinearChart;
import com.lorrerel.view.main.chart.proChart.geometry.ChartLabel;
import com.lorrerel.view.main.chart.proChart.geometry.LabelPriority;
import com.lorrerel.view.main.chart.proChart.geometry.YScale;
import com.lorrerel.view.main.chart.proChart.renderers.BaseRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.PriceScaleRenderer;

import kotlin.collections.CollectionsKt;

public final class LinearSpreadRenderer extends BaseRenderer {

    private final float penStrokeWidth;
    private final Pen spreadPen;
    private final int textColorDark;

    /**
     * Left end of the line, recomputed on every draw as the window's left edge plus 2 px.
     */
    private float defaultStartPosition;

    private final android.graphics.Path spreadLinePath;

    public LinearSpreadRenderer(ChartBase chartBase) {
        super(chartBase);
        this.penStrokeWidth = chartBase.getContext().getResources().getDimension(R.dimen.chart_spread_pen_stroke_width);
        this.spreadPen = new Pen(
                ContextCompat.getColor(chartBase.getContext(), R.color.linear_chart_spread_color),
                penStrokeWidth, DashStyle.SOLID, false, null, null, null);
        this.textColorDark = ContextCompat.getColor(chartBase.getContext(), R.color.chart_TradingMainTextColorDark);
        this.spreadLinePath = new Path();
    }

    @Override
    public void draw(ViewLayer layer, Canvas canvas, ChartWindow chartWindow, WindowContainer windowsContainer) {
        LinearChart linearChart;
        ChartBase kek = getChartBase();
        if ((kek instanceof LinearChart)) {
            linearChart = (LinearChart) kek;

            if (isVisible()) {
                ChartWindow window = linearChart.getMainWindow();
                RectF priceScaleRect = null;
                if (window != null) {
                    PriceScaleRenderer priceScaleRenderer = window.getPriceScaleRenderer();
                    if (priceScaleRenderer != null) {
                        priceScaleRect = priceScaleRenderer.getChartRect();
                    }
                }

                if (chartWindow == null) return;
                final RectF zone = chartWindow.getRect();
                YScale yScale = chartWindow.getYScale();
                if (yScale == null) return;
                canvas.save();
                // CollectionsKt.last throws on an empty list, so the series must hold at least one
                // entry whenever this renderer is visible.
                final double lastPrice = CollectionsKt.last(linearChart.getLinearSeries().getSeriesEntries()).getValue();
                canvas.clipRect(
                        getChartRect().left,
                        getChartRect().top,
                        priceScaleRect != null ? priceScaleRect.right : getChartRect().right,
                        priceScaleRect != null ? priceScaleRect.bottom : getChartRect().bottom
                );
                // Formatting and y conversion happen before the validity check, and their results
                // are used only if the value passes it.
                final String t = linearChart.getNumberFormatter().formatNumber(lastPrice);
                final float y = yScale.toY(lastPrice);
                defaultStartPosition = zone.left + 2;
                if (DoubleUtils.isValid(lastPrice)) {
                    LinearChartTestObject testChart = linearChart.getTestObject();
                    if (testChart != null) {
                        testChart.setCurrentValue(lastPrice);
                    }
                    float startX = defaultStartPosition;

                    // The line spans from 2 px inside the window's left edge to 1 px inside its
                    // right edge, at the y the scale gives for the last value.
                    CanvasDrawHelpersKt.drawPathLine(canvas, spreadLinePath, spreadPen.getPaint(), startX, y, zone.right - 1, y);

                    // The label is not drawn here but added to the window's label list, carrying
                    // the formatted text and the dark text colour.
                    chartWindow.getLabels().add(new ChartLabel(LabelPriority.BID_ASK, lastPrice, spreadPen.getLabelPaint(), t, null, null, null, textColorDark, 112, null));
                }
                canvas.restore();
            }
        }
    }
}
