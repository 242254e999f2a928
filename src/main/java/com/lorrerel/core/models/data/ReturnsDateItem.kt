package com.lorrerel.core.models.data

import com.lorrerel.profinanceapi.models.records.PortfolioReturnsData

/** A period's row of the portfolio returns list: the period, its date and return cells, and its assets' rows. */
class ReturnsDateItem(
    val data: PortfolioReturnsData,
    val column0: KeyItem,
    val column1: KeyItem,
    val assets: MutableList<ReturnsAssetItem>
) : ReturnsItem
