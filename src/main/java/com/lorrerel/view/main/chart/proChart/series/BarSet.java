package com.lorrerel.view.main.chart.proChart.series;

import java.util.ArrayList;

/**
 * The bars on screen with the lowest low and highest high among them; both start at the opposite
 * extreme so the first bar sets them.
 */
public final class BarSet {
    private final ArrayList<Bar> bars = new ArrayList<>();
    private double minLow = Double.MAX_VALUE;
    private double maxHigh = -Double.MAX_VALUE;

    public final ArrayList<Bar> getBars() {
        return bars;
    }

    public final double getMinLow() {
        return minLow;
    }

    public final void setMinLow(double minLow) {
        this.minLow = minLow;
    }

    public final double getMaxHigh() {
        return maxHigh;
    }

    public final void setMaxHigh(double maxHigh) {
        this.maxHigh = maxHigh;
    }
}
