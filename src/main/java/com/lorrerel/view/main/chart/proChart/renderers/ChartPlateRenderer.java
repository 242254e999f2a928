/*
 * Draws indicator plates stacked down the left edge of a chart window, sizing each plate for the
 * bar under the crosshair or, failing that, the rightmost visible bar. updatePlateIndicators
 * supplies the plate list, keeping one list for lookup and a mutable copy that draw iterates. draw
 * gets the price series from the cached ProChart, picks the bar index, sums the plate widths, then
 * draws plates top to bottom, advancing by each plate's returned height. getPlateIndicator finds
 * an existing plate by its indicator renderer or builds a new one.
 */
package com.lorrerel.view.main.chart.proChart.renderers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.utils.DoubleUtils;
import com.lorrerel.resources.ViewIds;
import com.lorrerel.view.main.chart.ChartBase;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.ViewLayer;
import com.lorrerel.view.main.chart.WindowContainer;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.PlateBase;
import com.lorrerel.view.main.chart.proChart.PlateIndicator;
import com.lorrerel.view.main.chart.proChart.ProChart;
import com.lorrerel.view.main.chart.proChart.geometry.YScale;
import com.lorrerel.view.main.chart.proChart.series.CashItemSeries;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

public final class ChartPlateRenderer extends BaseRenderer {
    private int winNum;
    /**
     * Running sum of plate widths, added to on every draw pass that has series data.
     */
    private float platesWidth;
    /**
     * Plates as passed to updatePlateIndicators; getPlateIndicator searches this list.
     */
    private List<PlateIndicator> plates = new ArrayList<>();
    /**
     * Mutable copy of plates, used for measuring and drawing.
     */
    private List<PlateBase> platesIndicator = new ArrayList<>();
    /**
     * Pixel y used for the first plate in the main window.
     */
    private final float indicatorPlatePaddingMain;
    /**
     * Pixel gap after each plate, also the first plate's offset from the top of a non-main window.
     */
    private final float indicatorPlateMarginTop;

    // Bar under the crosshair when it is shown, otherwise the rightmost visible bar
    private final int getMouseHoverBarIndex(ChartWindow window, CashItemSeries cashItemSeries) {
        PointF mouseX = null;
        ChartBase base = this.getChartBase();
        // Only a ProChart provides a crosshair; any other chart base skips straight to the
        // rightmost bar.
        ProChart chart = base instanceof ProChart ? (ProChart) base : null;
        if (chart != null) {
            WindowContainer windowContainer = chart.getWindowContainer();
            CrossHairCursorRenderer crossHair;
            if (windowContainer != null) {
                crossHair = windowContainer.getCursorRenderer();
                if (crossHair != null) {
                    // A crosshair that reports itself unavailable is treated like no crosshair.
                    CrossHairCursorRenderer availableCrossHair = crossHair.isCrossHairAvailable() ? crossHair : null;
                    if (availableCrossHair != null) {
                        PointF coordinate = availableCrossHair.getBeginPanCoordinate();
                        if (coordinate != null) {
                            mouseX = coordinate;
                        }
                    }
                }
            }
        }

        if (mouseX != null && window != null) {
            YScale xScale = window.getXScale();
            if (xScale != null) {
                // The crosshair's x pixel is turned into a value on the x scale, which is then
                // passed to indexToPosition and rounded, e.g. 41.5 becomes 42.
                double targetVal = xScale.pixelToValue(mouseX.x);
                xScale = window.getXScale();
                if (xScale != null) {
                    Double pixel = xScale.indexToPosition(targetVal);
                    // When DoubleUtils.isValid rejects the index, this falls back to the right
                    // index.
                    Double validPixel = DoubleUtils.isValid(pixel.doubleValue()) ? pixel : null;
                    if (validPixel != null) {
                        return MathKt.roundToInt(validPixel.doubleValue());
                    }
                }
            }
        }

        return this.getRightIndex(window, cashItemSeries);
    }

    // Rightmost visible bar, limited to the last bar of the series
    private final int getRightIndex(ChartWindow window, CashItemSeries cashItemSeries) {
        if (cashItemSeries != null) {
            CashItem item = cashItemSeries.getCashItem();
            if (item != null) {
                if (window != null) {
                    int maxIndex = item.getBars().size() - 1;
                    // Example: right bar index 120.6 rounds to 121; with 100 bars maxIndex is 99,
                    // so 99 is returned. With no bars maxIndex is -1, so any non-negative index
                    // becomes -1.
                    int rightIndex = MathKt.roundToInt(window.getRightBarIndex());
                    if (rightIndex > maxIndex) {
                        rightIndex = maxIndex;
                    }

                    return rightIndex;
                }
            }
        }

        // Returned when the series, its cash item or the window is null.
        return -1;
    }

    /**
     * Returns the plate whose weakly held renderer equals the given one; when none matches, a
     * fresh plate from the renderer's factory is returned if asked for, else null.
     */
    public final PlateIndicator getPlateIndicator(IndicatorRenderer renderer, boolean createIfNotExist) {
        Iterable<PlateIndicator> plateItems = this.plates;
        // Renderers are collected in the same order as plates, so an index found here is also the
        // plate's index; cleared references become null entries.
        List<IndicatorRenderer> renderers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(plateItems, 10));
        Iterator<PlateIndicator> iterator = plateItems.iterator();

        while (iterator.hasNext()) {
            WeakReference<IndicatorRenderer> rendererRef = iterator.next().getRenderer();
            renderers.add(rendererRef != null ? rendererRef.get() : null);
        }

        int foundIndex = renderers.indexOf(renderer);
        if (foundIndex == -1) {
            // A created plate is returned without being added to plates.
            return createIfNotExist ? renderer.plateFactory() : null;
        } else {
            return this.plates.get(foundIndex);
        }
    }

    public final void setWinNum(int winNum) {
        this.winNum = winNum;
    }

    @Override
    public void draw(ViewLayer layer, Canvas canvas, ChartWindow window, WindowContainer windowsContainer) {
        // The price series comes from the main price renderer of the cached ProChart; with no
        // chart or renderer nothing is drawn.
        ProChart chart = (ProChart) this.getChartBase().findCachedView(ViewIds.proChart);
        CashItemSeries series;
        if (chart != null) {
            MainPriceRenderer mainPriceRenderer = chart.getMainPriceRenderer();
            series = mainPriceRenderer != null ? mainPriceRenderer.getCashItemSeries() : null;
        } else {
            series = null;
        }

        if (series != null && series.getCount() != 0) {
            int hoverIndex = this.getMouseHoverBarIndex(window, series);
            Iterator<PlateBase> iterator = this.platesIndicator.iterator();

            while (iterator.hasNext()) {
                PlateBase item = iterator.next();
                // Each plate is measured for the hover bar; null is passed as the first argument.
                this.platesWidth += item.getWidth(null, hoverIndex);
            }

            canvas.save();
            if (window == null) {
                return;
            }

            RectF rect = window.getRectangle();
            if (rect == null) {
                return;
            }

            float x = rect.left;
            float y;
            // The main window uses the padding as an absolute y, while other windows offset from
            // their own rectangle top.
            if (window.isMainWindow()) {
                y = this.indicatorPlatePaddingMain;
            } else {
                y = window.getRectangle().top + this.indicatorPlateMarginTop;
            }

            // Plates are stacked vertically, each followed by the top margin
            PlateBase plate;
            // Example: starting at y 12 with a margin of 8, a plate whose draw returns 40 puts the
            // next plate at y 60.
            for (iterator = this.platesIndicator.iterator(); iterator.hasNext(); y += plate.draw(canvas, x, y) + this.indicatorPlateMarginTop) {
                plate = iterator.next();
            }

            canvas.restore();
        }

    }

    public final void updatePlateIndicators(List<PlateIndicator> plates) {
        this.plates = plates;
        // The copy keeps draw iterating its own list, separate from the list the caller passed in.
        this.platesIndicator = CollectionsKt.toMutableList(this.plates);
    }

    public ChartPlateRenderer(ChartBase chartBase) {
        super(chartBase);
        Context context = chartBase.getContext();
        // getDimension yields pixel values, read once here so draw does no resource lookups.
        this.indicatorPlatePaddingMain = context.getResources().getDimension(R.dimen.chart_indicator_plate_padding_main);
        context = chartBase.getContext();
        this.indicatorPlateMarginTop = context.getResources().getDimension(R.dimen.chart_indicator_plate_margin_top);
    }
}
