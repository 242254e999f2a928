package com.lorrerel.view.main.greeks

/**
 * The points of one computed option curve, in increasing x.
 */
data class OptionSeriesData(val points: List<DataPoint>)
