package com.lorrerel.profinanceapi.models.records

/**
 * A price a position is valued at together with the direction of its last move (1 up, -1 down,
 * 0 unknown), as TradePosition.generateCurrentPrice picks it from the symbol's quote.
 */
class SymbolIDDecoder(val price: Double, val direction: Int)
