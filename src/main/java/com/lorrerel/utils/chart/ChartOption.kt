package com.lorrerel.utils.chart

/** What a symbol's chart can show beside its bars: its alerts, technical analysis or candle patterns. */
enum class ChartOption {
    ALERTS,
    TECHNICAL_ANALYSIS,
    CANDLESTICKS
}
