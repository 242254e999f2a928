package com.lorrerel.profinanceapi.models.records

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

/** The news of one news route, by id, with how many of them are unread. */
class NewsFeed(
    val name: String,
    var unreadCount: Int,
    val updateMode: Int?,
    val items: ConcurrentHashMap<Long, NewsItem>
) {
    val newsItems: ConcurrentMap<Long, NewsItem>
        get() = items

    /** The agency of the feed's newest news; null while the feed has none. */
    val source: String?
        get() = items.values.maxByOrNull { it.date }?.source

    /** The category all the feed's news share; null when they differ or have none. */
    val category: String?
        get() = items.values.map { it.category }.distinct().singleOrNull()
}
