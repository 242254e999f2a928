package com.lorrerel.profinanceapi.utils.extensions

import com.lorrerel.profinanceapi.utils.DateFormatter
import com.lorrerel.profinanceapi.utils.DateStyle
import java.util.Date
import java.util.TimeZone

/** The date in dateStyle, with the time in timeStyle when one is given. */
fun Date.formatDate(dateStyle: DateStyle, timeStyle: DateStyle? = null, timeZone: TimeZone? = null): String =
    DateFormatter.format(this, dateStyle, timeStyle, timeZone)

/** A span of time split in days, hours, minutes and seconds; a span in the past holds only its (negative) seconds. */
class TimeInterval(val days: Long, val hours: Long, val minutes: Long, val seconds: Long)

/** The time from [now] until this date (e.g. an idea's expiry). */
fun Date.getTimeInterval(now: Date): TimeInterval {
    val seconds = Math.floorDiv(time - now.time, 1000L)
    if (seconds < 0) return TimeInterval(0, 0, 0, seconds)
    return TimeInterval(seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60)
}
