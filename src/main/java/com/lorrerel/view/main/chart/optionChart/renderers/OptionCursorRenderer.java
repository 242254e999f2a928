/*
 * Draws the crosshair for option charts. It first keeps the pan point inside the main window
 * horizontally, then draws a dashed vertical line in every window, plus a horizontal line and a
 * value pointer in the window that holds the point. Finally it converts the point's x through the
 * main window's scale and, when the time scale renderer is an OptionXRenderer with a number
 * formatter that returns text, draws the x plate. Two Path objects kept as fields are handed to
 * drawPathLine for the two line directions.
 */
package com.lorrerel.view.main.chart.optionChart.renderers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.lorrerel.utils.paths.CanvasDrawHelpersKt;
import com.lorrerel.utils.paths.Pen;
import com.lorrerel.utils.enums.DashStyle;
import com.lorrerel.view.main.chart.ChartBase;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.ViewLayer;
import com.lorrerel.view.main.chart.WindowContainer;
import com.lorrerel.view.main.chart.optionChart.OptionChart;
import com.lorrerel.view.main.chart.proChart.geometry.YScale;
import com.lorrerel.view.main.chart.proChart.renderers.CrossHairCursorRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.TimeScaleRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.yScaleFormatters.IYScaleFormatter;

public final class OptionCursorRenderer extends CrossHairCursorRenderer {
    /**
     * Held across draws and passed to drawPathLine, so no Path is allocated per frame.
     */
    private final Path pathHorizontal = new Path();
    private final Path pathVertical = new Path();
    /**
     * Stroke pen in the cursor background colour and width with the SHAPED dash; those values are
     * read once, in the constructor.
     */
    private final Pen linePaint;

    public OptionCursorRenderer(ChartBase chartBase) {
        super(chartBase);
        this.linePaint = new Pen(getCursorBackgroundColor(),
                getCursorWidth(),
                DashStyle.SHAPED,
                true,
                null,
                Paint.Style.STROKE,
                null);
    }

    @Override
    public void draw(ViewLayer viewLayer, Canvas canvas, ChartWindow chartWindow, WindowContainer windowsContainer) {
        ChartBase chartBase = getChartBase();
        OptionChart chart = (OptionChart) (!(chartBase instanceof OptionChart) ? null : chartBase);

        // Non-OptionChart hosts get no cursor at all.
        if(chart == null)
            return;

        // Nothing is drawn while the empty-content view is visible, while the crosshair is
        // unavailable or when there is no container.
        if (!getChartBase().getEmptyContentView().isVisible() &&  isCrossHairAvailable() && windowsContainer != null) {
            ChartWindow window = windowsContainer.getMainWindow();
            if (window != null) {
                RectF mainWindowRect = window.getRect();
                if (mainWindowRect != null) {
                    // Only x is checked; when it is outside, both coordinates snap to the centre.
                    // For example, with a rect from 0 to 400 by 0 to 300, a point at x = -5
                    // becomes (200, 150).
                    if (getBeginPanCoordinate().x < mainWindowRect.left || getBeginPanCoordinate().x > mainWindowRect.right) {
                        setBeginPanCoordinate(new PointF(mainWindowRect.centerX(), mainWindowRect.centerY()));
                    }

                    for (ChartWindow itWindow : windowsContainer.getWindows()) {
                        RectF rect = itWindow.getRect();

                        // The horizontal line and value pointer appear only in the window whose
                        // rectangle contains the pan point.
                        if (rect.contains(getBeginPanCoordinate().x, getBeginPanCoordinate().y)) {
                            // Converts the pixel y through that window's own scale; without a
                            // scale the label shows 0.0 formatted.
                            double yCoord = itWindow.getYScale() != null ? itWindow.getYScale().yToValue(getBeginPanCoordinate().y) : 0.0;
                            String label = itWindow.getPriceScale().getFormatter().formatNumber(yCoord);

                            CanvasDrawHelpersKt.drawPointer(canvas, getPointer(), itWindow, yCoord,
                                    getCursorBackgroundColor(), label, getBeginPanCoordinate().y, getCursorTextColor());

                            CanvasDrawHelpersKt.drawPathLine(canvas, pathHorizontal, linePaint.getPaint(),
                                    itWindow.getRect().left, getBeginPanCoordinate().y,
                                    itWindow.getRect().right, getBeginPanCoordinate().y);
                        }

                        // Drawn for every window, extended below its bottom by the cursor
                        // background top margin.
                        CanvasDrawHelpersKt.drawPathLine(canvas, pathVertical, linePaint.getPaint(),
                                getBeginPanCoordinate().x, itWindow.getRect().top,
                                getBeginPanCoordinate().x, itWindow.getRect().bottom + getCursorBackgroundMarginTop());
                    }

                    ChartWindow mainWindow = chart.getMainWindow();
                    if(mainWindow != null) {
                        YScale yScale = mainWindow.getYScale();
                        if(yScale != null) {
                            // The x pixel is converted through the main window's scale, whichever
                            // window holds the point.
                            double dateCoord = yScale.xToValue(getBeginPanCoordinate().x);
                            TimeScaleRenderer timeRender = windowsContainer.getTimeScaleRenderer();
                            OptionXRenderer timeScaleRenderer = (OptionXRenderer) (!(timeRender instanceof OptionXRenderer) ? null : timeRender);
                            // The x plate is skipped unless the time scale renderer is an
                            // OptionXRenderer with a formatter that returns text.
                            if (timeScaleRenderer != null) {
                                IYScaleFormatter scaleFormatter = timeScaleRenderer.getNumberFormatter();
                                if(scaleFormatter != null) {
                                    String dateStr = scaleFormatter.formatNumber(dateCoord);
                                    // Passes the time scale renderer's label rectangle, or null
                                    // when there is no renderer.
                                    if (dateStr != null)
                                        drawXPlate(canvas, getBeginPanCoordinate().x, dateStr, windowsContainer.getTimeScaleRenderer() != null ? windowsContainer.getTimeScaleRenderer().getLabelRect() : null);
                                }
                            }
                        }
                    }
                }
            }
        }

    }
}
