package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.models.enums.EQuoteBarType

/** A chart time frame: its period in minutes and which price its bars follow. */
class TimeFrameInfo(val period: Int, val quoteBarType: EQuoteBarType = EQuoteBarType.TRADE) {
    /** The period history is requested in: minutes below an hour, else hours, days or months. */
    val basePeriod: Int
        get() = when {
            period < 60 -> 1
            period < 1440 -> 60
            period < 43200 -> 1440
            else -> 43200
        }
}
