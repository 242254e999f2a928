package com.lorrerel.profinanceapi.models.enums

/** The performance screen's name for [PortfolioChartType], the statistic a real-time portfolio message carries. */
typealias AllocationMetric = PortfolioChartType
