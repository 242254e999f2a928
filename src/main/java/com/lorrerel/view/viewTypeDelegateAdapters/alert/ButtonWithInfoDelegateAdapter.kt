package com.lorrerel.view.viewTypeDelegateAdapters.alert

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.core.dynobject.DynamicObject
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.bindRow
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.createRowHolder

/** A button row of an alert form: its title and text; a tap on the row or its info mark runs its click. */
class ButtonWithInfoDelegateAdapter(private val layoutId: Int) : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = createRowHolder(parent, layoutId)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val button = item as DynamicObject.ButtonWithInfoObject
        bindRow(holder, button)
        holder.itemView.id = button.viewId
        holder.itemView.findViewById<TextView>(R.id.txtValue)!!.text = button.text()
        holder.itemView.setOnClickListener { button.onClick() }
        bindInfoMark(holder, button.infoViewId) { button.onClick() }
    }
}

/** The row's info mark (kept across rebinds though it takes [infoViewId]); a tap on it runs [onTap]. */
internal fun bindInfoMark(holder: RecyclerView.ViewHolder, infoViewId: Int, onTap: () -> Unit) {
    val mark = holder.itemView.getTag(R.id.btnInfo) as? View ?: holder.itemView.findViewById<View>(R.id.btnInfo) ?: return
    holder.itemView.setTag(R.id.btnInfo, mark)
    mark.id = infoViewId
    mark.setOnClickListener { onTap() }
}
