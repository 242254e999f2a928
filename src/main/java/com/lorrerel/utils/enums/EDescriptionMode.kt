package com.lorrerel.utils.enums

/** What a chart shows under its symbol name: nothing, the description, or symbol and description. */
enum class EDescriptionMode {
    NONE,
    DESCRIPTION,
    SYMBOL_DESCRIPTION
}
