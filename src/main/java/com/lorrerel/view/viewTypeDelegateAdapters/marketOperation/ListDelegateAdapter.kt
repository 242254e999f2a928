package com.lorrerel.view.viewTypeDelegateAdapters.marketOperation

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.core.dynobject.DynamicObject
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter

/**
 * A choice of an order or alert form: the title and the chosen value's name (with the object's
 * info line under it). A tap offers the values; a row of one value, or not enabled, is dimmed and
 * can't be tapped.
 */
class ListDelegateAdapter(private val layoutId: Int) : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = createRowHolder(parent, layoutId)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        @Suppress("UNCHECKED_CAST")
        val list = item as DynamicObject.ListObject<Any?>
        bindRow(holder, list)
        holder.itemView.id = list.viewId
        holder.itemView.findViewById<TextView>(R.id.txtValue)!!.text =
            list.info()?.let { "${list.selectedName}\n$it" } ?: list.selectedName
        val enabled = (list.isEnabled?.invoke() ?: true) && list.names().size > 1
        holder.itemView.alpha = if (enabled) 1f else 0.5f
        holder.itemView.setOnClickListener {
            if (!enabled) return@setOnClickListener
            pickFromList(it, list.title, list.names(), list.values().indexOf(list.selected())) { position ->
                list.select(position)
                onBindViewHolder(holder, item)
            }
        }
    }
}
