package com.lorrerel.profinanceapi.utils

import com.lorrerel.profinanceapi.utils.extensions.DateFormatType
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Formats dates for display in the user's locale. */
object DateFormatter {

    /** The date in dateStyle, followed by the time in timeStyle when one is given. */
    @JvmStatic
    @JvmOverloads
    fun format(date: Date, dateStyle: DateStyle, timeStyle: DateStyle? = null, timeZone: TimeZone? = null): String =
        format(date, dateStyle, timeStyle, timeZone, null)

    /** The same in [locale]; the default locale when it is null. */
    @JvmStatic
    fun format(date: Date, dateStyle: DateStyle, timeStyle: DateStyle?, timeZone: TimeZone?, locale: Locale?): String {
        val locale = locale ?: Locale.getDefault()
        val format = if (timeStyle == null) DateFormat.getDateInstance(dateStyle.style, locale)
        else DateFormat.getDateTimeInstance(dateStyle.style, timeStyle.style, locale)
        if (timeZone != null) format.timeZone = timeZone
        return format.format(date)
    }

    /**
     * The date in a fixed pattern, in [timeZone] and [locale] (the device's when null); the form
     * with the default-argument mask, whose bits 2 and 4 leave the time zone and the locale out.
     */
    @JvmStatic
    fun format(date: Date, type: DateFormatType, timeZone: TimeZone?, locale: Locale?, defaults: Int, marker: Any?): String {
        val format = SimpleDateFormat(type.pattern, (if (defaults and 4 != 0) null else locale) ?: Locale.getDefault())
        (if (defaults and 2 != 0) null else timeZone)?.let { format.timeZone = it }
        return format.format(date)
    }

    @JvmStatic
    @JvmOverloads
    fun formatDate(date: Date, dateStyle: DateStyle, timeStyle: DateStyle? = null, timeZone: TimeZone? = null): String =
        format(date, dateStyle, timeStyle, timeZone)

    /** The form Java callers use with Kotlin's default-argument mask: a set bit 2 or 4 leaves timeStyle or timeZone out. */
    @JvmStatic
    fun formatDate(date: Date, dateStyle: DateStyle, timeStyle: DateStyle?, timeZone: TimeZone?, defaults: Int, marker: Any?): String =
        format(date, dateStyle, if (defaults and 2 != 0) null else timeStyle, if (defaults and 4 != 0) null else timeZone)

    /** The form with one more optional argument after timeZone (bit 8), which the callers always leave out. */
    @JvmStatic
    fun formatDate(date: Date, dateStyle: DateStyle, timeStyle: DateStyle?, timeZone: TimeZone?, omitted: Any?, defaults: Int, marker: Any?): String =
        formatDate(date, dateStyle, timeStyle, timeZone, defaults, marker)

    /** The date and the time, both in style. */
    @JvmStatic
    @JvmOverloads
    fun formatDateTime(date: Date, style: DateStyle, timeZone: TimeZone? = null): String =
        format(date, style, style, timeZone)

    /** The time from one date to the other, whichever comes first. */
    @JvmStatic
    fun between(from: Date, to: Date): LifeTime {
        var millis = Math.abs(to.time - from.time)
        val days = TimeUnit.MILLISECONDS.toDays(millis)
        millis -= TimeUnit.DAYS.toMillis(days)
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        millis -= TimeUnit.HOURS.toMillis(hours)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        millis -= TimeUnit.MINUTES.toMillis(minutes)
        return LifeTime(days, hours, minutes, TimeUnit.MILLISECONDS.toSeconds(millis))
    }
}
