package com.lorrerel.utils.enums

/** Separators between the rows of an indicator's settings: a line in the middle, or padding only. */
enum class PropertySeparator {
    CENTER_LINE,
    PADDING_LINE
}
