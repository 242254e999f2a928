package com.lorrerel.utils.enums

/** The direction a sortable table is sorted in (DOWN is the comparator's own order, UP the reverse). */
enum class SortDirectionType {
    SORT_DIRECTION_UP,
    SORT_DIRECTION_DOWN;

    /** A second tap on the sorted column turns the direction; a tap on another column starts it DOWN. */
    fun getNewSortDirection(sortBy: Int, newSortBy: Int): SortDirectionType = when {
        sortBy != newSortBy -> SORT_DIRECTION_DOWN
        this == SORT_DIRECTION_DOWN -> SORT_DIRECTION_UP
        else -> SORT_DIRECTION_DOWN
    }
}
