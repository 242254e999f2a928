package com.lorrerel.view.main.chart.proChart.series;

import java.util.Calendar;
import java.util.Date;

/**
 * A time in milliseconds with its calendar fields in the device's time zone, so bars can be
 * compared by year, month, week and day.
 */
public class TimeParts {
    private long time;
    private int year;
    private int month;
    private int week;
    private int day;
    private int hour;
    private int minute;

    public TimeParts(long time) {
        setTime(time);
    }

    public final long getTime() {
        return time;
    }

    /** Sets the time and recomputes the calendar fields; months count from 1. */
    public final void setTime(long time) {
        this.time = time;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        week = calendar.get(Calendar.WEEK_OF_YEAR);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }

    public final Date getDate() {
        return new Date(time);
    }

    public final int getYear() {
        return year;
    }

    public final int getMonth() {
        return month;
    }

    public final int getWeek() {
        return week;
    }

    public final int getDay() {
        return day;
    }

    public final int getHour() {
        return hour;
    }

    public final int getMinute() {
        return minute;
    }
}
