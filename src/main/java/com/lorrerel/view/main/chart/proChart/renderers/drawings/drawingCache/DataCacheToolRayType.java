package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache;

/**
 * How far a line drawing extends past its two points: not at all, past the second point (RAY or
 * RIGHT_RAY), past the first (LEFT_RAY) or both ways.
 */
public enum DataCacheToolRayType {
    NO_RAY,
    RAY,
    LEFT_RAY,
    RIGHT_RAY,
    DOUBLE_RAY
}
