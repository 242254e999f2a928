package com.lorrerel.view.main.chart.proChart;

/**
 * The fixed length of a chart's bars in minutes.
 */
public final class Periodicity {
    private final int minutes;

    public Periodicity(int minutes) {
        this.minutes = minutes;
    }

    public final int getMinutes() {
        return minutes;
    }
}
