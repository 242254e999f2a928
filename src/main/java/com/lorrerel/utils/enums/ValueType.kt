package com.lorrerel.utils.enums

/** How a limit or offset is given: a fixed price distance or a percent of the price. */
enum class ValueType {
    FIXED,
    PERCENT
}
