package com.lorrerel.utils.extensions

import com.lorrerel.profinanceapi.models.records.Order

/** The Kotlin form of OrderMessagesKt.getGenerateTradingConfirmation: the order's confirmation text. */
fun Order.generateTradingConfirmation(): String = OrderMessagesKt.getGenerateTradingConfirmation(this)
