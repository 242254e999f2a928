package com.lorrerel.utils.enums

/** How an amount shows its currency: not at all, by the short sign or by the full name. */
enum class ECurrencyFormatType {
    NONE,
    SHORT,
    LONG
}
