/*
 * Binds a multi-pick row of an alert form: the text joins the names of the picked values, and the
 * check box only mirrors whether any value is picked. A tap opens a multi-choice dialog whose
 * checks come from the same values. Each check toggles the object at once, and OK binds the row
 * again to show the result.
 */
package com.lorrerel.view.viewTypeDelegateAdapters.alert

import android.app.AlertDialog
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.core.dynobject.DynamicObject
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.bindRow
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.createRowHolder

/**
 * A row of an alert form where several values are picked (e.g. how to notify): the picked names,
 * checked while any is picked; a tap offers the values to check and uncheck.
 */
class ListWithCheckDelegateAdapter(private val layoutId: Int) : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = createRowHolder(parent, layoutId)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        @Suppress("UNCHECKED_CAST")
        val list = item as DynamicObject.ListWithCheckObject<Any?>
        bindRow(holder, list)
        holder.itemView.id = list.viewId
        val values = list.values()
        val picked = list.selected()
        val names = list.names()
        // Names follow values by index, in the order of values. For example, values [A, B, C],
        // picked {C, A} and names [a, b, c] give "a, c"; a value without a name is skipped.
        holder.itemView.findViewById<TextView>(R.id.txtValue)!!.text =
            values.indices.filter { values[it] in picked }.mapNotNull { names.getOrNull(it) }.joinToString(", ")
        holder.itemView.findViewById<CheckBox>(R.id.chkValue)!!.apply {
            // Not clickable, so taps fall through to the row's listener and open the dialog.
            isClickable = false
            isChecked = picked.isNotEmpty()
        }
        holder.itemView.setOnClickListener {
            AlertDialog.Builder(it.context)
                .setTitle(list.title)
                .setMultiChoiceItems(names.toTypedArray(), values.map { value -> value in picked }.toBooleanArray()) { _, position, _ ->
                    list.toggle(position)
                }
                .setPositiveButton(android.R.string.ok) { _, _ -> onBindViewHolder(holder, item) }
                .show()
        }
    }
}
