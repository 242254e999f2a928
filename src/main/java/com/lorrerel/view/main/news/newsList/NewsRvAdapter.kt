/*
 * Binds each news item of one feed to an element_news row: the title (bold until the item is
 * read), the item's source or else the feed's name, and its date in the short style. A tap hands
 * the row's item to the callback, paired with 0. Each bind reads the given list afresh, so the
 * caller's changes show after a notify.
 */
package com.lorrerel.view.main.news.newsList

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.profinanceapi.models.records.NewsFeed
import com.lorrerel.profinanceapi.models.records.NewsItem
import com.lorrerel.profinanceapi.utils.DateFormatter
import com.lorrerel.profinanceapi.utils.DateStyle

/** Rows of the news list: title (bold while unread), source and date. A tap reports (0, item). */
class NewsRvAdapter(private val items: List<NewsItem>, private val feed: NewsFeed, private val onClick: (Pair<Int, NewsItem>) -> Unit) :
    RecyclerView.Adapter<NewsRvAdapter.NewsHolder>() {

    class NewsHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.element_news, parent, false)) {
        val title = itemView.findViewById<TextView>(R.id.newsTitle)!!
        val source = itemView.findViewById<TextView>(R.id.newsSource)!!
        val date = itemView.findViewById<TextView>(R.id.newsDate)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NewsHolder(parent)

    override fun onBindViewHolder(holder: NewsHolder, position: Int) {
        val item = items[position]
        // A null title is bound as empty text, so the row does not keep a recycled holder's old
        // title.
        holder.title.text = item.title ?: ""
        // Both styles are set each time because holders are recycled; otherwise a read item could
        // stay bold.
        holder.title.setTypeface(null, if (item.isRead) Typeface.NORMAL else Typeface.BOLD)
        holder.source.text = item.source ?: feed.name
        holder.date.text = DateFormatter.format(item.date, DateStyle.SHORT)
        // The listener is set again on each bind so that it captures this position's item, not the
        // item the holder showed before.
        holder.itemView.setOnClickListener { onClick(Pair(0, item)) }
    }

    override fun getItemCount() = items.size

    /**
     * The item's own id is returned, but RecyclerView uses it only if stable ids are turned on.
     */
    override fun getItemId(position: Int) = items[position].id
}
