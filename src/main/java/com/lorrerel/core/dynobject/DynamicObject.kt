package com.lorrerel.core.dynobject

import android.text.InputFilter

/**
 * A row of a settings or order form that the form's adapter draws by its kind: a header text, a
 * switch, a choice list or an input field. [viewId] is the id the row's view takes; the row shows
 * only while [visible] holds, and its title takes [titleColorSupplier]'s colour if set.
 */
abstract class DynamicObject(val title: String, val viewId: Int) {
    var visible: () -> Boolean = { true }
    var titleColorSupplier: (() -> Int)? = null

    val isVisible: Boolean get() = visible()

    /** A section header. */
    class TextObject(title: String, viewId: Int) : DynamicObject(title, viewId)

    /**
     * A switch showing [isChecked]; it can be used while [isEnabled] holds, and switched on only
     * while [checkedCondition] holds. [onChange] gets the new state.
     */
    class CheckObject @JvmOverloads constructor(
        title: String,
        viewId: Int,
        val isChecked: () -> Boolean,
        val isEnabled: () -> Boolean = { true }
    ) : DynamicObject(title, viewId) {
        var checkedCondition: () -> Boolean = { true }
        var onChange: (Boolean) -> Unit = {}

        /** Applies a switch by the user: switching on is refused (false) while not allowed. */
        fun check(checked: Boolean): Boolean {
            if (!isEnabled() || (checked && !checkedCondition())) return false
            onChange(checked)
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

    /**
     * A text field showing [text], with [hint] while empty and the [filters] for what may be typed;
     * [onChange] gets the typed text.
     */
    class InputObject @JvmOverloads constructor(
        title: String,
        viewId: Int,
        val text: () -> String,
        val hint: (() -> String)? = null,
        val filters: () -> Array<InputFilter>
    ) : DynamicObject(title, viewId) {
        var onChange: (String) -> Unit = {}
    }

    /** Several of [values] picked at once, shown by [names]; [selected] are the picked ones. */
    class ListWithCheckObject<T>(
        title: String,
        val names: () -> List<String>,
        val values: () -> List<T>,
        val selected: () -> List<T>,
        viewId: Int
    ) : DynamicObject(title, viewId) {
        var onChange: (List<T>) -> Unit = {}

        /** Checks or unchecks the value at [position] and hands on the picked values in list order. */
        fun toggle(position: Int) {
            val value = values().getOrNull(position) ?: return
            val picked = selected().toMutableSet()
            if (!picked.remove(value)) picked.add(value)
            onChange(values().filter { it in picked })
        }
    }

    /** A button showing [text]; [onClick] runs on a tap. */
    class ButtonObject(title: String, val text: () -> String, viewId: Int) : DynamicObject(title, viewId) {
        var onClick: () -> Unit = {}
    }

    /** A colour swatch showing [color]; [onChange] gets the picked colour. */
    class ColorPickObject(title: String, val color: () -> Int, viewId: Int) : DynamicObject(title, viewId) {
        var onChange: (Int) -> Unit = {}
    }
}
