package com.lorrerel.profinanceapi.models.records

import java.util.Date

/** One news story of a news route. */
class NewsItem {
    var id: Long = 0
    var routeId: Int = 0
    var title: String? = null
    /** The story's text: the news message's lines when nothing else sets it. */
    var content: String? = null
        get() = field ?: lineNames
    /** Where the story comes from: the news message's category when nothing else sets it. */
    var source: String? = null
        get() = field ?: category
    var url: String? = null
    var date: Date = Date(0)
    var category: String? = null
    /** The text of the story's lines, joined. */
    var lineNames: String? = null
    var isRead: Boolean = false
}
