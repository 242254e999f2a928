package com.lorrerel.view.main.chart.proChart.series;

/**
 * The calendar boundary a time-scale label marks: none, or the start of a day, week, month or
 * year.
 */
public enum ChartPeriod {
    NONE,
    DAY,
    WEEK,
    MONTH,
    YEAR
}
