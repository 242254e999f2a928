/*
 * Binds any DynamicObject as a header row: its view id and title go onto the label, and the title
 * colour is set only when the object supplies one.
 */
package com.lorrerel.view.colorpick

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.core.dynobject.DynamicObject
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter

/** A section header of the settings list. */
class SettingHeaderDelegateAdapter : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.element_list_header, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // The cast is to the base DynamicObject, since only viewId, title and titleColorSupplier
        // are read.
        val header = item as DynamicObject
        holder.itemView.id = header.viewId
        holder.itemView.findViewById<TextView>(R.id.groupLabelText)!!.apply {
            text = header.title
            header.titleColorSupplier?.let { setTextColor(it()) }
        }
    }
}
