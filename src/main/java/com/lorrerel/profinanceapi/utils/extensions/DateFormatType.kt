package com.lorrerel.profinanceapi.utils.extensions

/** Fixed date patterns, for a time scale that labels days or months. */
enum class DateFormatType(val pattern: String) {
    ddMMyyyy("dd.MM.yyyy"),
    MMyyyy("MM.yyyy")
}
