package com.lorrerel.profinanceapi.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Pattern-based date formatting and calendar-day comparison. */
class DateUtils {
    companion object {
        @JvmStatic
        fun formatDate(timeMillis: Long, pattern: String): String =
            SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))

        /** The date in pattern, read in the given time zone (the device's when null). */
        @JvmStatic
        fun formatDateWithZone(date: Date, pattern: String, timeZone: TimeZone?): String {
            val format = SimpleDateFormat(pattern, Locale.getDefault())
            format.timeZone = timeZone ?: TimeZone.getDefault()
            return format.format(date)
        }

        /** Negative, zero or positive as the first day is before, on or after the second. */
        @JvmStatic
        fun compareDates(year1: Int, month1: Int, day1: Int, year2: Int, month2: Int, day2: Int): Int =
            compareValuesBy(Triple(year1, month1, day1), Triple(year2, month2, day2), { it.first }, { it.second }, { it.third })
    }
}
