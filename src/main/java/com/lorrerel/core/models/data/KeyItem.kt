package com.lorrerel.core.models.data

/**
 * A row of a screen's info list: a title and its value, the value's text colour and the view ids
 * the title and value views take (so a UI test can find them). 0 keeps a view's own colour or id.
 */
open class KeyItem(
    open var title: String = "",
    open var value: String = "",
    open var valueColor: Int = 0,
    open var titleId: Int = 0,
    open var valueId: Int = 0
) {
    /** Takes the view ids of a field's title and value. */
    fun setResIds(titleId: Int, valueId: Int) {
        this.titleId = titleId
        this.valueId = valueId
    }

    /** Adds this row to a section's rows. */
    @Suppress("UNCHECKED_CAST")
    fun addTo(items: MutableList<out KeyItem>) {
        (items as MutableList<KeyItem>).add(this)
    }
}
