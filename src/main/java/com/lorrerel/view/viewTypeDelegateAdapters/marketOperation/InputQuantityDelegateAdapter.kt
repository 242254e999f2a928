package com.lorrerel.view.viewTypeDelegateAdapters.marketOperation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.core.dynobject.DynamicObject
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter

/**
 * The quantity field of an order form, with the position size control beside it while the object
 * shows it (see [DynamicObject.InputQuantityObject.showsAction]); a tap on the control runs its action.
 */
class InputQuantityDelegateAdapter(private val layoutId: Int) : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = createRowHolder(parent, layoutId)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val input = item as DynamicObject.InputQuantityObject
        bindRow(holder, input)
        bindInput(inputField(holder), input.viewId, input.text(), input.hint?.invoke(), input.filters(), true) {
            input.onChange(it)
        }
        val control = (holder.itemView.getTag(R.id.txtValue) as? TextView
            ?: holder.itemView.findViewById<TextView>(R.id.txtValue)!!).also { holder.itemView.setTag(R.id.txtValue, it) }
        control.visibility = if (input.showsAction) View.VISIBLE else View.GONE
        if (input.actionViewId != 0) control.id = input.actionViewId
        control.setCompoundDrawablesRelativeWithIntrinsicBounds(input.icon ?: 0, 0, 0, 0)
        control.setOnClickListener { input.action?.invoke() }
    }
}
