package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache;

/**
 * What a drawing can be picked by: any of its points, or only their time (x) coordinate.
 */
public enum SelectionModeEnum {
    ALL,
    X
}
