/*
 * Binds a button row of an order or alert form to a DynamicObject.ButtonObject. The shared row
 * part goes to bindRow, and then the button takes the object's view id, text and click action on
 * every bind.
 */
package com.lorrerel.view.viewTypeDelegateAdapters.marketOperation

import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.core.dynobject.DynamicObject
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter

/** A button of an order or alert form (e.g. place the order): its title, its text, and its tap. */
class ButtonDelegateAdapter(private val layoutId: Int) : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = createRowHolder(parent, layoutId)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val button = item as DynamicObject.ButtonObject
        bindRow(holder, button)
        // The button is kept in the row's tag because the next line changes its id; after that,
        // findViewById(R.id.btnAction) would no longer find it when the row is bound again.
        val view = (holder.itemView.getTag(R.id.btnAction) as? Button
            ?: holder.itemView.findViewById<Button>(R.id.btnAction)!!).also { holder.itemView.setTag(R.id.btnAction, it) }
        view.id = button.viewId
        view.text = button.text()
        // Replaced at each bind so that a tap runs the action of the object the row shows now.
        view.setOnClickListener { button.onClick() }
    }
}
