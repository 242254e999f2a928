package com.lorrerel.core.processors

import com.lorrerel.colmex.R

/** A value of a symbol's quote that the chart, alert, index and option master headers show. */
enum class QuoteInfoType(val strResId: Int) {
    BID(R.string.wl_bid),
    ASK(R.string.wl_ask),
    LAST(R.string.wl_last),
    CHANGE(R.string.wl_change),
    CHANGE_PERCENT(R.string.wl_change_percent),
    VOLUME(R.string.wl_volume),
    IV(R.string.wl_iv),
    DELTA(R.string.wl_delta),
    GAMMA(R.string.wl_gamma),
    THETA(R.string.wl_theta),
    VEGA(R.string.wl_vega);

    companion object {
        /** The type of this name (as the settings' field lists write it), null for another. */
        fun fromString(name: String): QuoteInfoType? = values().firstOrNull { it.name == name }
    }
}
