package com.lorrerel.core.models.data

import com.lorrerel.profinanceapi.models.records.PortfolioInstrument

/** A row of the portfolio performance table: the asset, its name, value and description cells and its sector colour. */
class PortfolioAssetItem(
    val portfolioInstrument: PortfolioInstrument,
    val name: KeyItem,
    val value: KeyItem,
    val description: KeyItem,
    val color: Int
)
