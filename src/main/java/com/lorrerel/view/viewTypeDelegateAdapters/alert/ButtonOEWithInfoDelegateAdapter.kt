package com.lorrerel.view.viewTypeDelegateAdapters.alert

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.core.dynobject.DynamicObject
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.bindRow
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.createRowHolder

/**
 * The order-entry row of an alert form: the button's label as title, the order it makes beside it;
 * a tap on the row or its info mark opens the order entry.
 */
class ButtonOEWithInfoDelegateAdapter(private val layoutId: Int) : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = createRowHolder(parent, layoutId)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val button = item as DynamicObject.ButtonOEWithInfoObject
        bindRow(holder, button)?.text = button.label()
        holder.itemView.id = button.viewId
        holder.itemView.findViewById<TextView>(R.id.txtValue)!!.text = button.text()
        holder.itemView.setOnClickListener { button.onClick() }
        bindInfoMark(holder, button.infoViewId) { button.onClick() }
    }
}
