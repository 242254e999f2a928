package com.lorrerel.utils.enums

/** The closing price of an order form whose profit or loss is worked out: its stop loss or its take profit. */
enum class OrderEntrySlTpType { SL, TP }
