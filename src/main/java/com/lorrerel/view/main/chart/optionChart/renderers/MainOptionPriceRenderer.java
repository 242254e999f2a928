/*
 * Paints the option chart's main window: a horizontal guide at value zero, a vertical guide at the
 * underlying symbol's last price, and one polyline per cash item built from the series' entries
 * map. draw resolves the OptionChart, clips the canvas to the window rectangle, then runs the
 * guide pass before the curve pass so the curves land on top; the canvas is restored in a finally
 * block. findMinMax feeds auto-scaling with the series range widened to include zero and attaches
 * a fixed pixel margin at each end. One pen is shared by all curves and recoloured per segment.
 */
package com.lorrerel.view.main.chart.optionChart.renderers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import kotlin.jvm.internal.DoubleCompanionObject;

import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.models.records.Quote;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.utils.PriceFormatter.DoubleUtils;
import com.lorrerel.utils.DoubleRef;
import com.lorrerel.utils.paths.Pen;
import com.lorrerel.utils.enums.DashStyle;
import com.lorrerel.utils.extensions.DimensionUtils;
import com.lorrerel.utils.extensions.ThemeUtils;
import com.lorrerel.view.main.chart.ChartBase;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.ViewLayer;
import com.lorrerel.view.main.chart.WindowContainer;
import com.lorrerel.view.main.chart.optionChart.CashItem;
import com.lorrerel.view.main.chart.optionChart.OptionChart;
import com.lorrerel.view.main.chart.optionChart.OptionChartEntry;
import com.lorrerel.view.main.chart.optionChart.OptionChartSeries;
import com.lorrerel.view.main.chart.proChart.geometry.YScale;
import com.lorrerel.view.main.chart.proChart.renderers.BaseRenderer;
import com.lorrerel.view.main.chart.proChart.series.ChartSeries;
import com.lorrerel.view.main.greeks.DataPoint;

import java.util.List;
import java.util.Map;

public final class MainOptionPriceRenderer extends BaseRenderer {
    /**
     * Pixel margin, 16 dp converted once, that findMinMax registers against the chosen minimum and
     * maximum values.
     */
    private final float offset;
    /**
     * 1 dp solid pen used for both the zero line and the underlying-price line.
     */
    private final Pen centerLine;
    /**
     * 2 dp solid pen whose colour is left unset here because drawLineChart overwrites it before
     * every segment.
     */
    private final Pen linePen;

    public MainOptionPriceRenderer(ChartBase chartBase) {
        super(chartBase);

        // The constructor arguments are zeroed placeholders; the dash style, width and enabled
        // flag set next are what define this pen.
        Pen differenceFillStroke = new Pen(0, 0f, null, false, null, null, null);
        differenceFillStroke.setDashStyle(DashStyle.SOLID);
        differenceFillStroke.setWidth(DimensionUtils.dpToPx(2));
        differenceFillStroke.setEnabled(true);
        linePen = differenceFillStroke;

        Pen paint = new Pen(0, 0f, null, false, null, null, null);
        paint.setDashStyle(DashStyle.SOLID);
        paint.setWidth(DimensionUtils.dpToPx(1));
        paint.setEnabled(true);
        Context context = chartBase.getContext();
        // The theme colour is resolved once at construction and kept in the pen.
        paint.setColor(ThemeUtils.getColorFromAttr(context, R.attr.color_fragment_option_master_chart_line_center, null, false, 6, null));
        centerLine = paint;

        this.offset = DimensionUtils.dpToPx(16);
    }

    private final void drawCenterLineChart(Canvas canvas, WindowContainer windowContainer, ChartWindow chartWindow, float scX, OptionChartSeries optionChartSeries) {
        YScale scale = chartWindow.getYScale();
        if (scale != null) {
            // Value 0 converted to a y pixel; findMinMax widens the reported range to include 0,
            // so this row lies inside that range whenever the series has values.
            float yCenterLabel = (float) scale.convertY(0.0);
            canvas.drawLine(chartWindow.getRect().left, yCenterLabel, chartWindow.getRect().right, yCenterLabel, centerLine.getPaint());

            ChartBase chartBase = getChartBase();
            // Cast-or-null: any missing link in chart, symbol, underlying symbol or quote skips
            // only the vertical line, while the zero line is already drawn.
            if (!(chartBase instanceof OptionChart)) chartBase = null;
            OptionChart chart = (OptionChart) chartBase;
            if(chart != null) {
                SymbolInfo symbol = chart.getSymbol();
                if(symbol != null) {
                    SymbolInfo symbolInfo = symbol.getUnderlyingSymbol();
                    if(symbolInfo != null) {
                        Quote quote = symbolInfo.getQuote();
                        if(quote != null) {
                            // The x axis carries price, so the underlying's last price converted
                            // through the same scale gives the pixel column of the vertical guide.
                            float xPx = (float) scale.convertX(quote.getLastPrice());
                            canvas.drawLine(xPx, chartWindow.getRect().top, xPx, chartWindow.getRect().bottom, centerLine.getPaint());
                        }
                    }
                }
            }
        }
    }

    private final void drawLineChart(Canvas canvas, WindowContainer windowContainer, ChartWindow chartWindow,
                                     float scX, OptionChartSeries optionChartSeries) {
        YScale yScale = chartWindow.getYScale();
        if (yScale != null) {
            for (CashItem cashItem : optionChartSeries.getCashItems()) {
                // Entries are looked up by the cash item's id; an item with no list in the map
                // draws nothing.
                List<OptionChartEntry> chartEntries = optionChartSeries.getEntriesMap().get(cashItem.getId());
                if (chartEntries != null) {
                    // joins neighbouring points of each cash item, walking from the last entry to the first
                    OptionChartEntry prevEntry = null;
                    for (int i = chartEntries.size() - 1; i >= 0; i--) {
                        OptionChartEntry entry = chartEntries.get(i);
                        // With entries e0, e1 and e2, the pairs drawn are e2–e1 and then e1–e0;
                        // the first step only primes prevEntry.
                        if (prevEntry != null) {
                            DataPoint prevPoint = prevEntry.getPoint();
                            DataPoint entryPoint = entry.getPoint();

                            // A point with a null DataPoint or a y rejected by DoubleUtils.isValid
                            // drops both segments touching it, leaving a gap in the curve.
                            if (prevPoint != null && entryPoint != null && DoubleUtils.isValid(prevPoint.getY())
                                && DoubleUtils.isValid(entryPoint.getY())) {
                                // Set immediately before drawing because the same Paint serves
                                // every cash item.
                                linePen.setColor(cashItem.getColor());
                                canvas.drawLine((float) yScale.convertX(prevPoint.getX()), (float) yScale.convertY(prevPoint.getY()),
                                        (float) yScale.convertX(entryPoint.getX()), (float) yScale.convertY(entryPoint.getY()), linePen.getPaint());
                            }
                        }
                        // Advances even when the segment was skipped, so a bad point removes only
                        // its adjacent segments, not the rest of the curve.
                        prevEntry = entry;
                    }
                }
            }
        }
    }

    @Override
    public void draw(ViewLayer viewLayer, Canvas canvas, ChartWindow chartWindow, WindowContainer windowsContainer) {
        ChartBase chartBase = getChartBase();
        // Nothing is drawn unless the chart is an OptionChart and both the container and the
        // window are non-null.
        OptionChart chart = (OptionChart) (!(chartBase instanceof OptionChart) ? null : chartBase);

        if (chart != null) {
            if (windowsContainer != null) {
                if (chartWindow != null) {
                    OptionChartSeries optionChartSeries = chart.getOptionSeries();
                    RectF windowRect = chartWindow.getRect();
                    // Saving before clipping lets restoreToCount in the finally block undo the
                    // clip even if a drawing step throws.
                    int restoreCount = canvas.save();

                    canvas.clipRect(windowRect);
                    try {
                        float scX = (float) chart.getXScale();
                        // Guides are drawn first so the cash-item curves paint over them.
                        drawCenterLineChart(canvas, windowsContainer, chartWindow, scX, optionChartSeries);
                        drawLineChart(canvas, windowsContainer, chartWindow, scX, optionChartSeries);
                    } finally {
                        canvas.restoreToCount(restoreCount);
                    }

                }
            }
        }
    }

    /** The window's automatic range is the one findMinMax reports. */
    @Override
    public boolean getUseInAutoScale() {
        return true;
    }

    @Override
    public boolean findMinMax(DoubleRef minVal, DoubleRef maxVal, Map<Double, Float> topMarginContainer, Map<Double, Float> bottomMarginContainer, ChartWindow chartWindow) {
        // Returns false only when the main series is not an OptionChartSeries; otherwise it
        // returns true even if neither bound was set.
        ChartBase chartBase = getChartBase();
        OptionChart chart = (OptionChart) (!(chartBase instanceof OptionChart) ? null : chartBase);

        ChartSeries series = chart != null ? chart.getMainSeries() : null;
        OptionChartSeries optionChartSeries = (OptionChartSeries) (!(series instanceof OptionChartSeries) ? null : series);
        if (optionChartSeries == null)
            return false;

        // A minimum equal to Double.MAX_VALUE is treated as unset and leaves minVal untouched;
        // otherwise a series minimum of 3.5 yields 0, and -2 yields -2.
        if (optionChartSeries.getMinValue() != DoubleCompanionObject.INSTANCE.getMAX_VALUE()) {
            minVal.setValue(Math.min(optionChartSeries.getMinValue(), 0.0));
            // The bottom margin is keyed by the clamped value actually written to minVal.
            bottomMarginContainer.put(minVal.getValue(), offset);
        }
        // Mirror of the minimum case: -Double.MAX_VALUE means unset, a maximum of -1.2 yields 0,
        // and 5 yields 5.
        if (optionChartSeries.getMaxValue() != -DoubleCompanionObject.INSTANCE.getMAX_VALUE()) {
            maxVal.setValue(Math.max(optionChartSeries.getMaxValue(), 0.0));
            topMarginContainer.put(maxVal.getValue(), offset);
        }
        return true;
    }
}
