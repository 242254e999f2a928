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
    /** The name of the field the row shows (its constant's name), empty for an unnamed row. */
    var name: String = ""
    /** The account panel's name of [name]. */
    val fieldName: String
        get() = name

    /** Takes the view ids of a field's title and value. */
    fun setResIds(titleId: Int, valueId: Int) {
        this.titleId = titleId
        this.valueId = valueId
    }

    // The names the rows and makers use for the same fields.
    var text: String
        get() = value
        set(text) { value = text }
    var color: Int
        get() = valueColor
        set(color) { valueColor = color }
    var key: String
        get() = title
        set(key) { title = key }
    var keyId: Int
        get() = titleId
        set(keyId) { titleId = keyId }
    /** The value view's id. */
    var id: Int
        get() = valueId
        set(id) { valueId = id }
    var viewId: Int
        get() = valueId
        set(viewId) { valueId = viewId }

    var keyResId: Int
        get() = titleId
        set(keyResId) { titleId = keyResId }
    var valueResId: Int
        get() = valueId
        set(valueResId) { valueId = valueResId }

    fun setTextColor(color: Int) { valueColor = color }
    fun setValueTextColor(color: Int) { valueColor = color }
    fun setKeyValueResIds(titleId: Int, valueId: Int) = setResIds(titleId, valueId)
    fun setFieldResIds(titleId: Int, valueId: Int) = setResIds(titleId, valueId)

    /** Adds this row to a section's rows. */
    @Suppress("UNCHECKED_CAST")
    fun addTo(items: MutableList<out KeyItem>) {
        (items as MutableList<KeyItem>).add(this)
    }
}
