package com.lorrerel.utils.enums

import com.lorrerel.colmex.R
import java.util.Calendar
import java.util.Date

/**
 * A report period that ends now: today, today and yesterday, the week so far (from the locale's
 * first day of the week) or the month so far; [resourceID] is its name.
 */
enum class ESelectPeriod(val resourceID: Int) {
    DAILY(R.string.select_period_daily),
    TWO_DAY_TO_DATE(R.string.select_period_two_days),
    WEEK_TO_DATE(R.string.select_period_week_to_date),
    MONTY_TO_DATE(R.string.select_period_month_to_date);

    /** Midnight of the period's first day. */
    val startDate: Date
        get() {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            when (this) {
                DAILY -> Unit
                TWO_DAY_TO_DATE -> calendar.add(Calendar.DAY_OF_MONTH, -1)
                WEEK_TO_DATE -> while (calendar.get(Calendar.DAY_OF_WEEK) != calendar.firstDayOfWeek) calendar.add(Calendar.DAY_OF_MONTH, -1)
                MONTY_TO_DATE -> calendar.set(Calendar.DAY_OF_MONTH, 1)
            }
            return calendar.time
        }

    val endDate: Date
        get() = Date()
}
