package com.lorrerel.view.viewTypeDelegateAdapters.marketOperation

import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.core.dynobject.DynamicObject
import com.lorrerel.view.customViews.NumberInputText

/** The row of an order or alert form: a holder over the row's layout. */
internal fun createRowHolder(parent: ViewGroup, layoutId: Int): RecyclerView.ViewHolder =
    object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {}

/**
 * Shows the row only while its object is visible (a hidden row takes no height) and gives its
 * title the object's title and title colour; the title is null when the layout has none.
 */
internal fun bindRow(holder: RecyclerView.ViewHolder, item: DynamicObject): TextView? {
    val shown = item.isVisible
    holder.itemView.visibility = if (shown) View.VISIBLE else View.GONE
    holder.itemView.layoutParams?.let {
        it.height = if (shown) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        holder.itemView.layoutParams = it
    }
    return holder.itemView.findViewById<TextView>(R.id.txtTitle)?.apply {
        text = item.title
        item.titleColorSupplier?.let { setTextColor(it()) }
    }
}

/**
 * Fills an input field of a form row: the field takes the row's [viewId], [text], [hint] and
 * [filters]; what the field shows (typed, or set as it loses the focus) goes to [onChange], and the field
 * keeps it while typed in. A text set as it loses the focus goes on once the main thread is free (the
 * focus is also lost when the list lays its rows out again, and a change then may not redraw the list),
 * while the field still shows this row: a row bound anew shows its object's own text. The watcher of
 * the row's previous object is dropped first, so setting the text here reports nothing.
 */
internal fun bindInput(field: EditText, viewId: Int, text: String, hint: String?, filters: Array<InputFilter>,
                       enabled: Boolean, onChange: (String) -> Unit) {
    (field.getTag(R.id.edText) as? TextWatcher)?.let { field.removeTextChangedListener(it) }
    field.id = viewId
    field.hint = hint
    if (field is NumberInputText) field.setInputFilters(filters) else field.filters = filters
    if (!field.isFocused && field.text.toString() != text) field.setText(text)
    field.isEnabled = enabled
    val watcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val changed = s.toString()
            if (field.isFocused) onChange(changed)
            else Handler(Looper.getMainLooper()).post { if (field.isAttachedToWindow && field.getTag(R.id.edText) === this) onChange(changed) }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
    field.setTag(R.id.edText, watcher)
    field.addTextChangedListener(watcher)
}

/** The row's input field: the layout's edText, or the view that took the object's id at an earlier bind. */
internal fun inputField(holder: RecyclerView.ViewHolder): EditText =
    (holder.itemView.getTag(R.id.edText) as? EditText
        ?: holder.itemView.findViewById<EditText>(R.id.edText)!!).also { holder.itemView.setTag(R.id.edText, it) }

/** Offers [names] with the one at [checked] marked; [onPick] gets the picked position. */
internal fun pickFromList(view: View, title: String, names: List<String>, checked: Int, onPick: (Int) -> Unit) {
    AlertDialog.Builder(view.context)
        .setTitle(title)
        .setSingleChoiceItems(names.toTypedArray(), checked) { dialog, position ->
            dialog.dismiss()
            onPick(position)
        }
        .show()
}
