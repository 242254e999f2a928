/*
 * Binds the risk row of an order form. The shared part goes through bindRow, and the typed risk
 * goes through bindInput with no hint and with the object's filters and enabled state. Beside the
 * field, calcText gives the amount. Edits go to the object's onChange; the amount shown changes
 * only when the row is bound again.
 */
package com.lorrerel.view.viewTypeDelegateAdapters.marketOperation

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.core.dynobject.DynamicObject
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter

/** The risk field of an order form: the risk typed in and, beside it, the amount it comes to. */
class InputAccountRiskDelegateAdapter(private val layoutId: Int) : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = createRowHolder(parent, layoutId)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val risk = item as DynamicObject.InputAccountRiskObject
        bindRow(holder, risk)
        bindInput(inputField(holder), risk.viewId, risk.text(), null, risk.filters(), risk.isEnabled()) {
            risk.onChange(it)
        }
        // The amount view is kept in the row's tag because its id is replaced by calcViewId below,
        // after which R.id.txtValue would not find it on the next bind.
        val calc = (holder.itemView.getTag(R.id.txtValue) as? TextView
            ?: holder.itemView.findViewById<TextView>(R.id.txtValue)!!).also { holder.itemView.setTag(R.id.txtValue, it) }
        calc.id = risk.calcViewId
        calc.text = risk.calcText()
    }
}
