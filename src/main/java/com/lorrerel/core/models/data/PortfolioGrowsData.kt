package com.lorrerel.core.models.data

import com.lorrerel.profinanceapi.models.records.PortfolioGrowthData

/** A row of the portfolio growth table: the balance at one moment and its two cells (date, balance). */
class PortfolioGrowsData(val growsData: PortfolioGrowthData, val column0: KeyItem, val column1: KeyItem)
