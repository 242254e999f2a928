package com.lorrerel.utils.enums

/** The option greeks an option's curves are drawn for (GreekSwitchMap's cases). */
enum class Greek {
    DELTA,
    GAMMA,
    VEGA,
    THETA,
    RHO
}
