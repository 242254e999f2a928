package com.lorrerel.profinanceapi.sessions

/** The part of a trading day a session period belongs to; its ordinal is the server's value. */
enum class DayPeriod {
    MAIN
}
