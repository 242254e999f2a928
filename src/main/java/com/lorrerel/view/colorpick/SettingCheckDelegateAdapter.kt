/*
 * Binds a DynamicObject.CheckObject to a check row, reading the checked state and enablement from
 * the object's functions at each bind. A change is offered to check; if it returns false, the box
 * flips back and the row is bound again from the object.
 */
package com.lorrerel.view.colorpick

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.core.dynobject.DynamicObject
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter

/** A settings row with a switch: a refused switch (see CheckObject.check) springs back. */
class SettingCheckDelegateAdapter : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.element_setting_check, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val check = item as DynamicObject.CheckObject
        holder.itemView.id = check.viewId
        holder.itemView.findViewById<TextView>(R.id.txtTitle)!!.apply {
            text = check.title
            // The colour is set only when there is a supplier; otherwise a recycled row keeps its
            // earlier title colour.
            check.titleColorSupplier?.let { setTextColor(it()) }
        }
        holder.itemView.findViewById<CheckBox>(R.id.chkValue)!!.apply {
            // The listener of the row's previous item is dropped before the state is set.
            setOnCheckedChangeListener(null)
            isChecked = check.checkedCondition()
            isEnabled = check.isEnabled()
            setOnCheckedChangeListener { button, checked ->
                if (!check.check(checked)) {
                    // Removing the listener first keeps the flip back from calling check again;
                    // the rebind then attaches a new listener.
                    button.setOnCheckedChangeListener(null)
                    button.isChecked = !checked
                    onBindViewHolder(holder, item)
                }
            }
        }
    }
}
