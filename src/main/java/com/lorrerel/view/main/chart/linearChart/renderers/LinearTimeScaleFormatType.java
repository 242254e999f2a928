package com.lorrerel.view.main.chart.linearChart.renderers;

/**
 * How the linear chart's time labels read: by day (dd.MM.yyyy) or by month (MM.yyyy).
 */
public enum LinearTimeScaleFormatType {
    DAY,
    MONTH
}
