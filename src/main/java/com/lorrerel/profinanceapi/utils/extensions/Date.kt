package com.lorrerel.profinanceapi.utils.extensions

import com.lorrerel.profinanceapi.utils.DateFormatter
import com.lorrerel.profinanceapi.utils.DateStyle
import java.util.Date
import java.util.TimeZone

/** The date in dateStyle, with the time in timeStyle when one is given. */
fun Date.formatDate(dateStyle: DateStyle, timeStyle: DateStyle? = null, timeZone: TimeZone? = null): String =
    DateFormatter.format(this, dateStyle, timeStyle, timeZone)
