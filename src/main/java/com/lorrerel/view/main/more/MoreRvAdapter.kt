package com.lorrerel.view.main.more

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.core.menu.Menu

/** Rows of the More screen: icon, title and badge count of each menu item; a tap selects the item. */
class MoreRvAdapter(private val items: List<Menu>, private val onMenuItemClick: (Menu) -> Unit) : RecyclerView.Adapter<MoreRvAdapter.MenuHolder>() {

    class MenuHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.element_more_menu, parent, false)) {
        val icon = itemView.findViewById<ImageView>(R.id.moreMenuIcon)!!
        val title = itemView.findViewById<TextView>(R.id.moreMenuTitle)!!
        val badge = itemView.findViewById<TextView>(R.id.moreMenuBadge)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MenuHolder(parent)

    override fun onBindViewHolder(holder: MenuHolder, position: Int) {
        val item = items[position]
        if (item is Menu.StaticMenu) {
            holder.title.setText(item.titleResId)
            // an item without a drawable (-1, e.g. the trade password's) shows no icon
            if (item.iconResId > 0) holder.icon.setImageResource(item.iconResId) else holder.icon.setImageDrawable(null)
            val count = item.badge.invoke()
            holder.badge.text = count.toString()
            holder.badge.visibility = if (count > 0) android.view.View.VISIBLE else android.view.View.GONE
        } else if (item is Menu.ExternalLinkMenu) {
            holder.title.text = item.title
            holder.icon.setImageResource(android.R.drawable.ic_menu_share)
            holder.badge.visibility = android.view.View.GONE
        }
        // the row goes by its item's id (click:id_menu_lock in the launcher's steps); a link has none
        holder.itemView.id = if (item is Menu.StaticMenu) item.menuId else android.view.View.NO_ID
        holder.itemView.setOnClickListener { onMenuItemClick(item) }
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = items[position].hashCode().toLong()
}
