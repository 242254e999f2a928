package com.lorrerel.core.dynobject

import android.text.InputFilter

/**
 * A row of a settings or order form that the form's adapter draws by its kind: a header text, a
 * switch, a choice list or an input field. [viewId] is the id the row's view takes; the row shows
 * only while [visibilityCondition] holds, and its title takes [titleColorSupplier]'s colour if set.
 */
abstract class DynamicObject(val title: String, val viewId: Int) {
    var visibilityCondition: () -> Boolean = { true }
    var titleColorSupplier: (() -> Int)? = null

    val isVisible: Boolean get() = visibilityCondition()

    /** A section header. */
    class TextObject(title: String, viewId: Int) : DynamicObject(title, viewId)

    /**
     * A switch showing [isChecked]; it can be used while [isEnabled] holds, and switched on only
     * while [checkedCondition] holds. [onCheckedChanged] gets the new state.
     */
    class CheckObject @JvmOverloads constructor(
        title: String,
        viewId: Int,
        val isChecked: () -> Boolean,
        val isEnabled: () -> Boolean = { true }
    ) : DynamicObject(title, viewId) {
        var checkedCondition: () -> Boolean = { true }
        var onCheckedChanged: (Boolean) -> Unit = {}

        /** Applies a switch by the user: switching on is refused (false) while not allowed. */
        fun check(checked: Boolean): Boolean {
            if (!isEnabled() || (checked && !checkedCondition())) return false
            onCheckedChanged(checked)
            return true
        }
    }

    /**
     * A choice among [values], shown by [names]; [selected] is the current value and [info] an
     * optional line under it. [onChange] gets the picked value.
     */
    class ListObject<T> @JvmOverloads constructor(
        title: String,
        val names: () -> List<String>,
        val values: () -> List<T>,
        val selected: () -> T?,
        val info: () -> String?,
        viewId: Int,
        val isEnabled: (() -> Boolean)? = null
    ) : DynamicObject(title, viewId) {
        var onChange: (T) -> Unit = {}

        /** The shown name of the current value, empty when it is not among the values. */
        val selectedName: String
            get() = values().indexOf(selected()).let { if (it >= 0) names().getOrElse(it) { "" } else "" }

        fun select(position: Int) {
            values().getOrNull(position)?.let(onChange)
        }
    }

    /** A text field showing [text], with [hint] while empty and the [filters] for what may be typed. */
    class InputObject @JvmOverloads constructor(
        title: String,
        viewId: Int,
        val text: () -> String,
        val hint: (() -> String)? = null,
        val filters: () -> Array<InputFilter>
    ) : DynamicObject(title, viewId) {
        var onValueChanged: (String) -> Unit = {}
    }
}
