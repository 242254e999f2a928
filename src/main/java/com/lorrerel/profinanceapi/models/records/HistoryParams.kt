package com.lorrerel.profinanceapi.models.records

/** The time range of chart history to load. */
open class HistoryParams(var fromTime: Long = 0, var toTime: Long = 0)
