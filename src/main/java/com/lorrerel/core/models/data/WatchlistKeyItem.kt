package com.lorrerel.core.models.data

import com.lorrerel.core.processors.WatchlistData

/**
 * One cell of a watchlist row: the column's title [key], the [value] and its colour (0: the
 * view's own), the view ids of the title and value cells and the [column] it belongs to.
 */
class WatchlistKeyItem {
    var key: String = ""
    var value: String = ""
    var valueColor: Int = 0
        @JvmName("assignValueColor") private set
    var keyResId: Int = 0
    var valueResId: Int = 0
    var column: WatchlistData? = null
        @JvmName("assignColumn") private set

    fun setValueColor(color: Int) {
        valueColor = color
    }

    fun setColumn(column: WatchlistData?) {
        this.column = column
    }

    /** The row binders' names: the value's text, colour and view id. */
    val text: String get() = value
    val color: Int get() = valueColor
    val id: Int get() = valueResId
}
