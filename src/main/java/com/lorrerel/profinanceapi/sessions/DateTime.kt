package com.lorrerel.profinanceapi.sessions

import java.util.Date

/** A moment in milliseconds since the epoch, as bars and session times carry it. */
class DateTime(val value: Long) : Comparable<DateTime> {
    fun toDate(): Date = Date(value)

    override fun compareTo(other: DateTime): Int = value.compareTo(other.value)

    override fun equals(other: Any?): Boolean = other is DateTime && other.value == value

    override fun hashCode(): Int = value.hashCode()

    companion object {
        @JvmStatic
        fun fromValue(value: Long): DateTime = DateTime(value)
    }
}
