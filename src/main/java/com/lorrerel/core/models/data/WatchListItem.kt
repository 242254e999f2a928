package com.lorrerel.core.models.data

import com.lorrerel.profinanceapi.models.records.SymbolInfo

/** A watchlist row: the symbol, its description cell and one cell per visible column ([keys]). */
class WatchListItem(val symbolInfo: SymbolInfo, val descriptionKey: WatchlistKeyItem?, val keys: List<WatchlistKeyItem>)
