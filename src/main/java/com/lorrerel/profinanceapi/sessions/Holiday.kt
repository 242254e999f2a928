package com.lorrerel.profinanceapi.sessions

/** A day on which a trading session keeps other hours than usual, or does not trade at all. */
class Holiday(val year: Int, val month: Int, val day: Int, val dayType: DayType) {
    enum class DayType {
        WORKING,
        SHORTED,
        NOT_WORKING
    }
}
