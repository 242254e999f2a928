/*
 * Binds a DynamicObject.ColorPickObject to a list row whose value field is a swatch of the
 * object's current colour. A tap asks DialogManager for a colour picker that starts from that
 * colour. A picked colour goes to onChange, and the row is bound again so the swatch shows it.
 */
package com.lorrerel.view.colorpick

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.core.cache.DialogManager
import com.lorrerel.core.dynobject.DynamicObject
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter

/** A settings row with a colour: its title and a swatch; a tap opens the colour picker. */
class SettingColorPickDelegateAdapter : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.element_setting_list, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val pick = item as DynamicObject.ColorPickObject
        holder.itemView.id = pick.viewId
        holder.itemView.findViewById<TextView>(R.id.txtTitle)!!.text = pick.title
        holder.itemView.findViewById<TextView>(R.id.txtValue)!!.apply {
            // Four spaces give the value field some width, so its background shows as a swatch
            // with no visible text.
            text = "    "
            setBackgroundColor(pick.color())
        }
        holder.itemView.setOnClickListener {
            DialogManager.createColorPicker {
                initialColor { pick.color() }
                onColorPicked {
                    pick.onChange(it)
                    onBindViewHolder(holder, item)
                }
            }
        }
    }
}
