package com.lorrerel.core.dynobject

import android.text.InputFilter
import com.lorrerel.utils.enums.MarketOperationSide
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * A row of a settings or order form that the form's adapter draws by its kind: a header text, a
 * switch, a choice list or an input field. [viewId] is the id the row's view takes; the row shows
 * only while [visible] holds, and its title takes [titleColorSupplier]'s colour if set.
 */
abstract class DynamicObject(open val title: String, val viewId: Int) {
    var visible: () -> Boolean = { true }
    var titleColorSupplier: (() -> Int)? = null

    /** The order-entry forms' name for [visible]. */
    var visibility: () -> Boolean
        get() = visible
        set(value) { visible = value }

    /** The settings forms' name for [visible]. */
    var visibilityCondition: () -> Boolean
        get() = visible
        set(value) { visible = value }

    /** The option master settings' name for [visible]. */
    var visibilityCheck: () -> Boolean
        get() = visible
        set(value) { visible = value }

    /** A form's constructors that take Kotlin's default-argument mask: bit i set means argument i is left out. */
    internal companion object {
        fun isDefault(mask: Int, index: Int) = mask and (1 shl index) != 0
    }

    val isVisible: Boolean get() = visible()

    /** The alert form's name for [visible]. */
    val predicate: () -> Boolean get() = visible

    /** A section header. */
    class TextObject(title: String, viewId: Int) : DynamicObject(title, viewId)

    /**
     * A switch showing [checkedCondition] ([isChecked] unless the form sets it); it can be used while
     * [isEnabled] holds. [onChange] gets the new state.
     */
    class CheckObject(
        title: String,
        viewId: Int,
        val isChecked: () -> Boolean,
        isEnabled: (() -> Boolean)?
    ) : DynamicObject(title, viewId) {
        /** The chart settings give null: always enabled. */
        val isEnabled: () -> Boolean = isEnabled ?: { true }

        constructor(title: String, viewId: Int, isChecked: () -> Boolean) : this(title, viewId, isChecked, { true })

        constructor(title: String, viewId: Int, isChecked: () -> Boolean, isEnabled: (() -> Boolean)?, mask: Int,
                    marker: DefaultConstructorMarker?) :
            this(title, viewId, isChecked, if (isDefault(mask, 3) || isEnabled == null) ({ true }) else isEnabled)

        var checkedCondition: () -> Boolean = isChecked
        /** The condition under which the user may switch it (= isEnabled). */
        val enabledCondition: () -> Boolean
            get() = isEnabled
        var onChange: (Boolean) -> Unit = {}
        var onCheckedChange: (Boolean) -> Unit
            get() = onChange
            set(value) { onChange = value }
        /** The settings forms' names for [onChange]. */
        var onCheckedChanged: (Boolean) -> Unit
            get() = onChange
            set(value) { onChange = value }
        var onValueChanged: (Boolean) -> Unit
            get() = onChange
            set(value) { onChange = value }

        /** Applies a switch by the user: refused (false) while not enabled. */
        fun check(checked: Boolean): Boolean {
            if (!isEnabled()) return false
            onChange(checked)
            return true
        }
    }

    /**
     * A choice among [values], shown by [names]; [selected] is the current value and [info] an
     * optional line under it. [onChange] gets the picked value.
     */
    class ListObject<T>(
        title: String,
        val names: () -> List<String>,
        val values: () -> List<T>,
        val selected: () -> T?,
        val info: () -> String?,
        viewId: Int,
        var isEnabled: (() -> Boolean)?
    ) : DynamicObject(title, viewId) {
        constructor(title: String, names: () -> List<String>, values: () -> List<T>, selected: () -> T?, info: () -> String?,
                    viewId: Int) : this(title, names, values, selected, info, viewId, null)

        constructor(title: String, names: () -> List<String>, values: () -> List<T>, selected: () -> T?, info: () -> String?,
                    viewId: Int, isEnabled: (() -> Boolean)?, mask: Int, marker: Any?) :
            this(title, names, values, selected, info, viewId, if (isDefault(mask, 6)) null else isEnabled)

        var onChange: (T) -> Unit = {}
        var onValueChanged: (T) -> Unit
            get() = onChange
            set(value) { onChange = value }
        var onItemSelected: (T) -> Unit
            get() = onChange
            set(value) { onChange = value }
        var enabledProvider: (() -> Boolean)?
            get() = isEnabled
            set(value) { isEnabled = value }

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
    class InputObject(
        title: String,
        viewId: Int,
        val text: () -> String,
        val hint: (() -> String)?,
        val filters: () -> Array<InputFilter>
    ) : DynamicObject(title, viewId) {
        constructor(title: String, viewId: Int, text: () -> String, hint: (() -> String)?, filters: () -> Array<InputFilter>,
                    mask: Int, marker: DefaultConstructorMarker?) :
            this(title, viewId, text, if (isDefault(mask, 3)) null else hint, filters)

        /** The field can be typed in while this holds. */
        var isEnabled: () -> Boolean = { true }
        var onChange: (String) -> Unit = {}
        var onValueChanged: (String) -> Unit
            get() = onChange
            set(value) { onChange = value }
        var onTextChanged: (String) -> Unit
            get() = onChange
            set(value) { onChange = value }
    }

    /**
     * The quantity field of an order form: a text field like [InputObject] that can be typed in
     * while [isEnabled] holds, and beside it, while [isActionVisible] gives true, the position size
     * control (view [actionViewId], icon [icon]) whose tap runs [action].
     */
    class InputQuantityObject(
        title: String,
        viewId: Int,
        val text: () -> String,
        val hint: (() -> String)?,
        val filters: () -> Array<InputFilter>,
        val isActionVisible: () -> Boolean?,
        val actionViewId: Int,
        val icon: Int?,
        val action: (() -> Unit)?
    ) : DynamicObject(title, viewId) {
        constructor(title: String, viewId: Int, text: () -> String, hint: (() -> String)?, filters: () -> Array<InputFilter>,
                    isActionVisible: () -> Boolean?, actionViewId: Int, icon: Int?, action: (() -> Unit)?, mask: Int,
                    marker: DefaultConstructorMarker?) :
            this(title, viewId, text, if (isDefault(mask, 3)) null else hint, filters, isActionVisible,
                if (isDefault(mask, 6)) 0 else actionViewId, if (isDefault(mask, 7)) null else icon,
                if (isDefault(mask, 8)) null else action)

        var onChange: (String) -> Unit = {}
        var onValueChanged: (String) -> Unit
            get() = onChange
            set(value) { onChange = value }

        /** Whether the position size control shows: only with an action and while allowed. */
        val showsAction: Boolean get() = action != null && isActionVisible() == true
    }

    /**
     * A price field with the profit or loss it gives beside it (stop loss, take profit): the title
     * comes from [titleSupplier] each time it is read; [text] is the price, [profit] the amount it
     * gives (null while unknown), [isChecked] whether the field is switched on, [inputType] the
     * keyboard's input type, and the field shows while [isShown] holds (when set). [isOffset] tells
     * that the price is typed as a distance from the market price.
     */
    class InputPlusProfitObject(
        val titleSupplier: () -> String,
        viewId: Int,
        val text: () -> String,
        val profit: () -> String?,
        val hint: (() -> String)?,
        val isChecked: () -> Boolean,
        val inputType: Int,
        val filters: () -> Array<InputFilter>,
        val isShown: (() -> Boolean)?,
        val isOffset: Boolean
    ) : DynamicObject("", viewId) {
        constructor(titleSupplier: () -> String, viewId: Int, text: () -> String, profit: () -> String?, hint: (() -> String)?,
                    isChecked: () -> Boolean, inputType: Int, filters: () -> Array<InputFilter>, isShown: (() -> Boolean)?,
                    isOffset: Boolean, mask: Int, marker: DefaultConstructorMarker?) :
            this(titleSupplier, viewId, text, profit, if (isDefault(mask, 4)) null else hint, isChecked, inputType, filters,
                if (isDefault(mask, 8)) null else isShown, !isDefault(mask, 9) && isOffset)

        override val title: String get() = titleSupplier()

        var onChange: (String) -> Unit = {}
        var onValueChanged: (String) -> Unit
            get() = onChange
            set(value) { onChange = value }
        var onCheckedChange: (Boolean) -> Unit = {}

        init {
            visible = { isShown?.invoke() ?: true }
        }
    }

    /**
     * The risk field of an order form: the risk typed as [text] (view [viewId]) while [isEnabled]
     * holds, the amount it comes to as [calcText] (view [calcViewId]), and [infoText] explaining it.
     */
    class InputAccountRiskObject(
        title: String,
        viewId: Int,
        val calcViewId: Int,
        val calcText: () -> String,
        val text: () -> String,
        val isEnabled: () -> Boolean,
        val filters: () -> Array<InputFilter>
    ) : DynamicObject(title, viewId) {
        var infoText: String = ""
        var onChange: (String) -> Unit = {}
        var onValueChanged: (String) -> Unit
            get() = onChange
            set(value) { onChange = value }
    }

    /** The buy / sell switch of an order form: [side] is the index of the picked side in [MarketOperationSide]. */
    class SliderSideObject(viewId: Int, var side: () -> Int) : DynamicObject("", viewId) {
        var onChange: (MarketOperationSide) -> Unit = {}
        var onValueChanged: (MarketOperationSide) -> Unit
            get() = onChange
            set(value) { onChange = value }

        val selectedSide: MarketOperationSide? get() = MarketOperationSide.values().getOrNull(side())

        fun select(position: Int) {
            MarketOperationSide.values().getOrNull(position)?.let(onChange)
        }
    }

    /** A [ListObject]'s choice with an info mark (view [infoViewId]) that explains the picked value. */
    class ListWithInfoObject<T>(
        title: String,
        val names: () -> List<String>,
        val values: () -> List<T>,
        val selected: () -> T?,
        val info: () -> String?,
        viewId: Int,
        val infoViewId: Int
    ) : DynamicObject(title, viewId) {
        var onChange: (T) -> Unit = {}
        var onValueChanged: (T) -> Unit
            get() = onChange
            set(value) { onChange = value }

        val selectedName: String
            get() = values().indexOf(selected()).let { if (it >= 0) names().getOrElse(it) { "" } else "" }

        fun select(position: Int) {
            values().getOrNull(position)?.let(onChange)
        }
    }

    /** A button showing [text] with an info mark (view [infoViewId]); [onClick] runs on a tap. */
    class ButtonWithInfoObject(title: String, val text: () -> String, viewId: Int, val infoViewId: Int) :
        DynamicObject(title, viewId) {
        var onClick: () -> Unit = {}
    }

    /**
     * The order-entry button of an alert form: [label] on the button, [text] the order it makes,
     * an info mark (view [infoViewId]); [onClick] opens the order entry.
     */
    class ButtonOEWithInfoObject(title: String, val label: () -> String, val text: () -> String, viewId: Int,
                                 val infoViewId: Int) : DynamicObject(title, viewId) {
        var onClick: () -> Unit = {}
    }

    /**
     * A free text field of [lines] lines without a title row (an alert's message): [text] is the
     * text, [hint] shows while empty, [caption] above it if set, [filters] limit what is typed.
     */
    class MessageObject(
        viewId: Int,
        val text: () -> String,
        val hint: (() -> String)?,
        val lines: Int,
        val caption: String?,
        val filters: () -> Array<InputFilter>
    ) : DynamicObject(caption ?: "", viewId) {
        constructor(viewId: Int, text: () -> String, hint: (() -> String)?, lines: Int, caption: String?,
                    filters: () -> Array<InputFilter>, mask: Int, marker: DefaultConstructorMarker?) :
            this(viewId, text, if (isDefault(mask, 2)) null else hint, if (isDefault(mask, 3)) 1 else lines,
                if (isDefault(mask, 4)) null else caption, filters)

        var onChange: (String) -> Unit = {}
    }

    /** A row whose eye shows or hides something: [isShown] is the state, [onChange] gets the new one. */
    class EyeObject(title: String, viewId: Int, val isShown: () -> Boolean) : DynamicObject(title, viewId) {
        var onChange: (Boolean) -> Unit = {}

        fun toggle() = onChange(!isShown())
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
        var onValueChanged: (List<T>) -> Unit
            get() = onChange
            set(value) { onChange = value }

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
        var action: () -> Unit
            get() = onClick
            set(value) { onClick = value }
    }

    /** A colour swatch showing [color]; [onChange] gets the picked colour. */
    class ColorPickObject(title: String, val color: () -> Int, viewId: Int) : DynamicObject(title, viewId) {
        var onChange: (Int) -> Unit = {}
    }
}
