package com.lorrerel.core.models.data

import android.view.ViewGroup
import com.lorrerel.profinanceapi.models.keys.SymbolID
import com.lorrerel.profinanceapi.models.records.Position

/**
 * The tablet layout's detail pane beside a list: what it shows now (a symbol, a position or the
 * empty state), and the heights phone dialogs take on the screen. Java callers write
 * ScreenSize.Companion.x.
 */
object ScreenSize {
    @JvmField
    val Companion: ScreenSize = this

    /** In portrait a phone dialog takes the height its content needs. */
    val dialogHeight: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    /** In landscape the screen is short, so a phone dialog takes all of its height. */
    val landscapeDialogHeight: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    private var selected: Any? = null

    /** What the detail pane shows: a SymbolID, a Position, an empty state, or null. */
    fun getSelected(): Any? = selected

    val symbol: SymbolID?
        get() = selected as? SymbolID

    fun setSymbol(symbolId: SymbolID?) {
        selected = symbolId
    }

    val selectedPosition: Position?
        get() = selected as? Position

    /** The watchlist has no symbol left: the pane shows its empty state. */
    fun setEmpty(state: EmptyWatchlistEvent) {
        selected = state
    }

    /** The empty state the pane shows, when it shows one. */
    fun emptyItem(): Any? = selected as? EmptyWatchlistEvent
}
