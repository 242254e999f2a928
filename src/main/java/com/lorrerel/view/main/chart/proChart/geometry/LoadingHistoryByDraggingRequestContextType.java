package com.lorrerel.view.main.chart.proChart.geometry;

/**
 * How much time an older history page asks for: NORMAL covers the bars wanted; WEEKEND reaches
 * further, for a page that came back short over a market closure.
 */
public enum LoadingHistoryByDraggingRequestContextType {
    NORMAL,
    WEEKEND
}
