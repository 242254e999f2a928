package com.lorrerel.view.main.optionMaster.optionChart.greeks

/**
 * The frame of the option series: the days from today to the expiry line ([timeToExpiry]; 0
 * takes the positions' nearest expiry), the price the range is centred on while the underlier's
 * is unknown ([strike]) and what the series assume ([type]).
 */
class OptionSeriesParams {
    var timeToExpiry: Int = 0
    var strike: Double = Double.NaN
    var type: OptionGreeksType = OptionGreeksType.VOLATILITY_CHANGE
}
