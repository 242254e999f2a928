package com.lorrerel.core.menu

/** An entry of the side menu and the "more" screen. */
sealed class Menu {

    /**
     * One of the app's own screens: its title, icon and view id, whether it shows now, opens as a
     * dialog or may be opened again while open, what a tap does, and the count its badge shows.
     */
    abstract class StaticMenu : Menu() {
        abstract val titleResId: Int
        abstract val iconResId: Int
        abstract val menuId: Int
        abstract val isVisible: Boolean
        abstract val isDialog: Boolean
        abstract val isReOpen: Boolean
        abstract val onPress: () -> Unit
        abstract val badge: () -> Int
    }

    /** A link the broker added to the menu; a tap opens [url]. */
    class ExternalLinkMenu(val title: String, val url: String) : Menu()
}
