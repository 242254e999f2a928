package com.lorrerel.view.main.chart.proChart.renderers;

import com.lorrerel.view.main.chart.proChart.series.ChartPeriod;

/**
 * One label of the time scale: the period boundary its bar starts (NONE for a plain time), the
 * pixel columns it covers from left to right, its text and the x of its bar.
 */
public final class TerceraChartTimeScaleRendererItem {
    private final ChartPeriod period;
    private int left;
    private int right;
    private final String text;
    private final int x;

    public TerceraChartTimeScaleRendererItem(ChartPeriod period, int left, int right, String text, int x) {
        this.period = period;
        this.left = left;
        this.right = right;
        this.text = text;
        this.x = x;
    }

    public ChartPeriod getPeriod() {
        return period;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public String getText() {
        return text;
    }

    public int getX() {
        return x;
    }
}
