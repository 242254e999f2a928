package com.lorrerel.core.models.data

import com.lorrerel.profinanceapi.models.records.Position
import com.lorrerel.profinanceapi.models.records.SymbolInfo

/**
 * The positions of one symbol whose instrument keeps several positions: one row in the positions
 * list that opens to show them. Equal by symbol, so a group rebuilt from the cache matches the one
 * that was opened before.
 */
class PositionGroup(val symbolInfo: SymbolInfo, val positions: MutableList<Position>) {

    /** The group's first (newest) position; its symbol names the row. */
    val position: Position get() = positions.first()

    override fun equals(other: Any?): Boolean = other is PositionGroup && other.symbolInfo == symbolInfo

    override fun hashCode(): Int = symbolInfo.hashCode()
}
