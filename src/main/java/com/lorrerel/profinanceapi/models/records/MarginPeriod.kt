package com.lorrerel.profinanceapi.models.records

/** A margin statistic of an account over a sample period, as key and value items. */
class MarginPeriod(val samplePeriod: Double, val items: List<MarginPeriodItem>) {
    /** The value of the last item, the most recent one; NaN when there is none. */
    val value: Double
        get() = items.lastOrNull()?.value ?: Double.NaN
}
