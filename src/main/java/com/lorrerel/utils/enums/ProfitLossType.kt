package com.lorrerel.utils.enums

/** The closing price an order's profit or loss is worked out at: its stop loss, its take profit, or its trailing stop's offset. */
enum class ProfitLossType { SL, TP, TR_SL_OFFSET }
