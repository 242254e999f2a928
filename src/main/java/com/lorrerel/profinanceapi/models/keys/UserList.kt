package com.lorrerel.profinanceapi.models.keys

/** A watchlist of the user: its symbols as stored instrument ids (see DefaultInstrumentID). */
class UserList @JvmOverloads constructor(
    val id: Int,
    var name: String? = null,
    var symbols: MutableList<String> = ArrayList(),
    /** The list the watchlist screen shows; the screen keeps at most one list selected. */
    var selected: Boolean = false
) {
    var isEditable: Boolean = true
}
