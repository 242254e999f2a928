/*
 * Binds a DynamicObject.ListObject to a row inflated from the layout passed to the constructor, so
 * one adapter class can serve rows of different layouts. Names, values and the selection are read
 * again at each bind and each tap. A choice goes to select by its position, and the row is bound
 * again to show the new name.
 */
package com.lorrerel.view.colorpick

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.core.dynobject.DynamicObject
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter

/**
 * A settings row with a choice: its title and the chosen value's name. A tap opens the choices,
 * with the current one marked; a row of one choice, or one not enabled, is dimmed and can't be
 * tapped.
 */
class SettingListDelegateAdapter(private val layoutId: Int) : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        @Suppress("UNCHECKED_CAST")
        val list = item as DynamicObject.ListObject<Any?>
        holder.itemView.id = list.viewId
        val title = holder.itemView.findViewById<TextView>(R.id.txtTitle)!!
        val value = holder.itemView.findViewById<TextView>(R.id.txtValue)!!
        title.text = list.title
        list.titleColorSupplier?.let { title.setTextColor(it()) }
        // A non-null info goes on a second line below the selected name; null leaves only the
        // name.
        value.text = list.info()?.let { "${list.selectedName}\n$it" } ?: list.selectedName
        // A null isEnabled counts as enabled, but with fewer than two names the row is disabled
        // anyway.
        val enabled = (list.isEnabled?.invoke() ?: true) && list.names().size > 1
        holder.itemView.alpha = if (enabled) 1f else 0.5f
        holder.itemView.isEnabled = enabled
        holder.itemView.setOnClickListener {
            if (!enabled) return@setOnClickListener
            val names = list.names()
            AlertDialog.Builder(it.context)
                .setTitle(list.title)
                .setSingleChoiceItems(names.toTypedArray(), list.values().indexOf(list.selected())) { dialog, position ->
                    list.select(position)
                    dialog.dismiss()
                    onBindViewHolder(holder, item)
                }
                .show()
        }
    }
}
