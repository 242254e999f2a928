package com.lorrerel.view.main.chart.proChart.geometry;

/**
 * Why older history is being loaded: the user dragged past the first bar, or CURRENT to keep the
 * reason of the loading in progress.
 */
public enum StartingReason {
    CURRENT,
    DRAGGING
}
