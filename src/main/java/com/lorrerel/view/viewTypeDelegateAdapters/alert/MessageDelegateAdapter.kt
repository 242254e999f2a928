/*
 * Binds an alert's message row: the caption's view is hidden when the caption is null or empty.
 * The input field gets the object's line count, text, hint and filters, plus a change callback
 * that writes each edit back through onChange.
 */
package com.lorrerel.view.viewTypeDelegateAdapters.alert

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.core.dynobject.DynamicObject
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.bindInput
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.bindRow
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.createRowHolder
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.inputField

/** An alert's message: a text field of the object's lines, under its caption when it has one. */
class MessageDelegateAdapter(private val layoutId: Int) : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = createRowHolder(parent, layoutId)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val message = item as DynamicObject.MessageObject
        bindRow(holder, message)?.visibility = if (message.caption.isNullOrEmpty()) View.GONE else View.VISIBLE
        val field = inputField(holder)
        // setLines fixes the field's height to exactly that many lines.
        field.setLines(message.lines)
        // The hint is an optional function, invoked on each bind; it is null when the object has
        // none.
        bindInput(field, message.viewId, message.text(), message.hint?.invoke(), message.filters(), true) {
            message.onChange(it)
        }
    }
}
