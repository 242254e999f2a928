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

        // The names the menu rows read: an item opened over the screen (a dialog) only fires its tap and never becomes the active item
        val id: Int get() = menuId
        val titleRes: Int get() = titleResId
        val iconRes: Int get() = iconResId
        val count: () -> Int get() = badge
        val isExternalLink: Boolean get() = isDialog
        val isRepeatable: Boolean get() = isReOpen
    }

    /** A link the broker added to the menu (the session's external link [id]); a tap opens [url]. */
    class ExternalLinkMenu(val id: Long, val title: String, val url: String) : Menu()
}
