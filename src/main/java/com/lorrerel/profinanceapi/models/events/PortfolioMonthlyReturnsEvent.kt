package com.lorrerel.profinanceapi.models.events

/** The monthly returns a portfolio screen (uniqueId) asked for, by month. */
class PortfolioMonthlyReturnsEvent(val uniqueId: Int, val data: Map<*, *>)
