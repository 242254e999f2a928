/*
 * Binds a DynamicObject.EyeObject to the same check row layout the switch rows use. The box shows
 * isShown, and any change calls toggle whatever the new state is, then binds the row again from
 * the object.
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

/** A settings row that shows or hides something: its title and whether it is shown; a tap toggles it. */
class SettingEyeDelegateAdapter : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.element_setting_check, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val eye = item as DynamicObject.EyeObject
        holder.itemView.id = eye.viewId
        holder.itemView.findViewById<TextView>(R.id.txtTitle)!!.text = eye.title
        holder.itemView.findViewById<CheckBox>(R.id.chkValue)!!.apply {
            // The old listener is removed first; otherwise setting isChecked would fire it and
            // toggle whichever item it was bound to.
            setOnCheckedChangeListener(null)
            isChecked = eye.isShown()
            setOnCheckedChangeListener { _, _ ->
                eye.toggle()
                onBindViewHolder(holder, item)
            }
        }
    }
}
