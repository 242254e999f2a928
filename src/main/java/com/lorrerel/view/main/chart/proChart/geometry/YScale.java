package com.lorrerel.view.main.chart.proChart.geometry;

import android.graphics.RectF;

import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.proChart.series.CashItemSeries;

/**
 * Maps a window's values to pixels. Vertically, min..max fills the rect from bottom to top.
 * Horizontally, a bar chart (one with a series) puts the left edge of bar `index` at
 * rect.right - (rightBarIndex - index) * barSpacing; a value chart (linear, option) maps minX..maxX
 * onto the rect.
 */
public class YScale {
    private final RectF rect = new RectF();
    private double min;
    private double max = 1;
    private double minX;
    private double maxX = 1;
    private double rightBarIndex;
    private float barSpacing = 1;
    private CashItemSeries series;

    public final RectF getRect() {
        return rect;
    }

    public final void setRect(RectF rect) {
        this.rect.set(rect);
    }

    public final double getMin() {
        return min;
    }

    public final double getMax() {
        return max;
    }

    public final void setRange(double min, double max) {
        this.min = min;
        this.max = max;
    }

    public final void setRangeX(double minX, double maxX) {
        this.minX = minX;
        this.maxX = maxX;
    }

    /** Bar index at the right edge of the rect, and the width of one bar in pixels. */
    public final void setBars(double rightBarIndex, float barSpacing, CashItemSeries series) {
        this.rightBarIndex = rightBarIndex;
        this.barSpacing = barSpacing > 0 ? barSpacing : 1;
        this.series = series;
    }

    /** Takes the window's plot area, value range and bar position; called before each draw. */
    public void update(ChartWindow window) {
        setRect(window.getRect());
        setRange(window.getMin(), window.getMax());
        setBars(window.getRightBarIndex(), window.getBarSpacing(),
                window.getChart().getMainSeries() instanceof CashItemSeries ? (CashItemSeries) window.getChart().getMainSeries() : null);
    }

    public final float valueToY(double value) {
        double range = max - min;
        if (range == 0) {
            return rect.centerY();
        }
        return (float) (rect.bottom - (value - min) * rect.height() / range);
    }

    public final double yToValue(float y) {
        if (rect.height() == 0) {
            return min;
        }
        return min + (rect.bottom - y) * (max - min) / rect.height();
    }

    public final float scaleY(double value) {
        return valueToY(value);
    }

    public final float toY(double value) {
        return valueToY(value);
    }

    public final float convertY(double value) {
        return valueToY(value);
    }

    public final float priceToY(double price) {
        return valueToY(price);
    }

    public final double yToPrice(float y) {
        return yToValue(y);
    }

    /** x of a value: a bar index on a bar chart, else a value between minX and maxX. */
    public final float scaleX(double value) {
        if (series != null) {
            return indexToX(value);
        }
        double range = maxX - minX;
        if (range == 0) {
            return rect.centerX();
        }
        return (float) (rect.left + (value - minX) * rect.width() / range);
    }

    public final double unscaleX(float x) {
        if (series != null) {
            return xToIndex(x);
        }
        if (rect.width() == 0) {
            return minX;
        }
        return minX + (x - rect.left) * (maxX - minX) / rect.width();
    }

    public final float toX(double value) {
        return scaleX(value);
    }

    public final float convertX(double value) {
        return scaleX(value);
    }

    public final float valueToPixel(double value) {
        return scaleX(value);
    }

    public final double xToValue(float x) {
        return unscaleX(x);
    }

    public final double pixelToValue(float x) {
        return unscaleX(x);
    }

    public final float toPixel(double time) {
        return timeToX(time);
    }

    /** Left edge of bar `index`. */
    public final float indexToX(double index) {
        return (float) (rect.right - (rightBarIndex - index) * barSpacing);
    }

    public final double xToIndex(float x) {
        return rightBarIndex - (rect.right - x) / barSpacing;
    }

    /** The bar a fractional index falls in. */
    public final double indexToPosition(double index) {
        return Math.floor(index);
    }

    /** Left edge of the bar at `time`, interpolated within bars; 0 without a series. */
    public final float timeToX(double time) {
        return series != null ? indexToX(series.timeToIndex(time)) : 0f;
    }
}
