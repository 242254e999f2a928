package com.lorrerel.view.viewTypeDelegateAdapters.marketOperation

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.core.dynobject.DynamicObject
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter

/**
 * A choice of an order or alert form with an info mark: the title and the chosen value's name; a
 * tap offers the values (when there is more than one), a tap on the mark explains the chosen value.
 */
class ListWithInfoDelegateAdapter(private val layoutId: Int) : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = createRowHolder(parent, layoutId)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        @Suppress("UNCHECKED_CAST")
        val list = item as DynamicObject.ListWithInfoObject<Any?>
        bindRow(holder, list)
        holder.itemView.id = list.viewId
        holder.itemView.findViewById<TextView>(R.id.txtValue)!!.text = list.selectedName
        val enabled = list.names().size > 1
        holder.itemView.alpha = if (enabled) 1f else 0.5f
        holder.itemView.setOnClickListener {
            if (!enabled) return@setOnClickListener
            pickFromList(it, list.title, list.names(), list.values().indexOf(list.selected())) { position ->
                list.select(position)
                onBindViewHolder(holder, item)
            }
        }
        // The simple form's layout has no info mark.
        val mark = holder.itemView.getTag(R.id.btnInfo) as? View ?: holder.itemView.findViewById<View>(R.id.btnInfo) ?: return
        holder.itemView.setTag(R.id.btnInfo, mark)
        mark.id = list.infoViewId
        val info = list.info()
        mark.visibility = if (info.isNullOrEmpty()) View.GONE else View.VISIBLE
        mark.setOnClickListener {
            AlertDialog.Builder(it.context).setTitle(list.selectedName).setMessage(list.info())
                .setPositiveButton(android.R.string.ok, null).show()
        }
    }
}
