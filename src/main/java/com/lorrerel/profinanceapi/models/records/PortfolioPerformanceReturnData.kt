package com.lorrerel.profinanceapi.models.records

/** One point of a performance chart: y is the value at x. */
class PortfolioPerformanceReturnData(val y: Double, val x: Long)
