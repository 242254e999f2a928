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
}
