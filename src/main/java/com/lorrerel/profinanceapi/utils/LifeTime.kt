package com.lorrerel.profinanceapi.utils

/** A span of time split into whole days, hours, minutes and seconds. */
class LifeTime(val days: Long, val hours: Long, val minutes: Long, val seconds: Long)
