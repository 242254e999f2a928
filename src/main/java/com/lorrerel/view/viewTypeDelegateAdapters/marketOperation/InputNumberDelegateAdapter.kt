/*
 * Binds a number row of an order or alert form. The shared part goes through bindRow, and then the
 * field goes through bindInput with the object's view id, text, optional hint, filters and enabled
 * state. Each edit is passed to the object's onChange.
 */
package com.lorrerel.view.viewTypeDelegateAdapters.marketOperation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.core.dynobject.DynamicObject
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter

/** A number field of an order or alert form: its title and the field (see [DynamicObject.InputObject]). */
class InputNumberDelegateAdapter(private val layoutId: Int) : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = createRowHolder(parent, layoutId)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val input = item as DynamicObject.InputObject
        bindRow(holder, input)
        // An object without a hint function gives bindInput a null hint.
        bindInput(inputField(holder), input.viewId, input.text(), input.hint?.invoke(), input.filters(), input.isEnabled()) {
            input.onChange(it)
        }
    }
}
