package com.lorrerel.view.main.chart.linearChart;

/**
 * How a linear chart draws its points: joined by a line, as dots on a line, or as bars from the
 * previous point.
 */
public enum LinearChartStyle {
    LINEAR_CHART,
    DOT_LINE,
    INNER_BARS
}
