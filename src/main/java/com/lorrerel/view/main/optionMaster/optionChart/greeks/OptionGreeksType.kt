package com.lorrerel.view.main.optionMaster.optionChart.greeks

/** What the option series assume besides the underlier's price. */
enum class OptionGreeksType {
    /** The options' implied volatility changed by the analyzer's volatility setting (percentage points). */
    VOLATILITY_CHANGE
}
