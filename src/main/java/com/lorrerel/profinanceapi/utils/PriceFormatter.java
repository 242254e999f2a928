package com.lorrerel.profinanceapi.utils;

import java.util.Calendar;

/** Price checks shared by the formatting code, with the helpers the formatting callers reach through it. */
public final class PriceFormatter {
    public static final Companion Companion = new Companion();

    private PriceFormatter() {
    }

    /** A price can be shown when it is a finite number; NaN marks one not yet received. */
    public static boolean isValidPrice(double price) {
        return com.lorrerel.profinanceapi.utils.DoubleUtils.isValid(price);
    }

    public static final class Companion {
        private Companion() {
        }

        public boolean isValidPrice(double price) {
            return PriceFormatter.isValidPrice(price);
        }
    }

    public static final class DoubleUtils extends com.lorrerel.profinanceapi.utils.DoubleUtils {
        private DoubleUtils() {
        }
    }

    public static final class ObjectUtils extends com.lorrerel.profinanceapi.utils.ObjectUtils {
        private ObjectUtils() {
        }
    }

    /** Day boundaries in the calendar's own time zone. */
    public static final class TimeUtils {
        private TimeUtils() {
        }

        /** Milliseconds of the first instant of the calendar's day. */
        public static long getStartOfDay(Calendar calendar) {
            Calendar day = (Calendar) calendar.clone();
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            return day.getTimeInMillis();
        }

        public static long getDayStartMs(Calendar calendar) {
            return getStartOfDay(calendar);
        }
    }
}
