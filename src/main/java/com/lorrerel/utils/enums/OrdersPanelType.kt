package com.lorrerel.utils.enums

/** The orders screen's tabs; [key] is the tab's position in the mode switch. */
enum class OrdersPanelType(val key: Int) {
    WORKING(0),
    FILLED(1),
    BOOK(2);

    companion object {
        /** The tab at [key]; the working orders when no tab has it. */
        fun fromKey(key: Int): OrdersPanelType = values().firstOrNull { it.key == key } ?: WORKING
    }
}
