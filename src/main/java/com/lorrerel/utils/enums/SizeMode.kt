package com.lorrerel.utils.enums

/** How the order form's account risk is given: a percentage of the available funds or a fixed amount. */
enum class SizeMode { PERCENT, FIXED }
