package com.lorrerel.core.processors

/** The sections of the symbol info screen; a setting names which show, in its order. */
enum class SectionType {
    GENERAL,
    TRADING,
    REBATES,
    FEE,
    MARGIN,
    SESSION
}
