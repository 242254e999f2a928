package com.lorrerel.view.main.chart.proChart.geometry;

/**
 * What a history page left to do: PARTIAL asks for another, older page; FINISH ends the paging.
 */
public enum LoadingHistoryMode {
    PARTIAL,
    FINISH
}
