package com.lorrerel.core.models.data

import com.lorrerel.profinanceapi.models.records.PortfolioInstrument

/** An asset's row of the portfolio returns list: its name and return cells, its colour and the asset. */
class ReturnsAssetItem(val column0: KeyItem, val column1: KeyItem, val color: Int, val instrument: PortfolioInstrument) : ReturnsItem
