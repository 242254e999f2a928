package com.lorrerel.profinanceapi.utils

import java.text.DateFormat

/** How long a formatted date or time is, as java.text.DateFormat styles. */
enum class DateStyle(val style: Int) {
    SHORT(DateFormat.SHORT),
    MEDIUM(DateFormat.MEDIUM)
}
