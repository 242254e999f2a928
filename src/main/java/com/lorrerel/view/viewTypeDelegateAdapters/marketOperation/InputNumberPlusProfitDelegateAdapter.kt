package com.lorrerel.view.viewTypeDelegateAdapters.marketOperation

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.core.dynobject.DynamicObject
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter

/**
 * A stop loss / take profit field of an order form: the price field, typed in while the object is
 * switched on, and the profit or loss it gives beside it; a tap on the title switches it on or off.
 */
class InputNumberPlusProfitDelegateAdapter(private val layoutId: Int) : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = createRowHolder(parent, layoutId)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val input = item as DynamicObject.InputPlusProfitObject
        val title = bindRow(holder, input)
        val field = inputField(holder)
        if (input.inputType != 0) field.setRawInputType(input.inputType)
        bindInput(field, input.viewId, input.text(), input.hint?.invoke(), input.filters(), input.isChecked()) {
            input.onChange(it)
        }
        holder.itemView.findViewById<TextView>(R.id.txtValue)?.text = input.profit() ?: ""
        title?.setOnClickListener {
            input.onCheckedChange(!input.isChecked())
            onBindViewHolder(holder, item)
        }
    }
}
