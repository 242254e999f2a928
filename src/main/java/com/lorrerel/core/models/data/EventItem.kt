package com.lorrerel.core.models.data

import com.lorrerel.profinanceapi.models.enums.TradeStatus
import com.lorrerel.profinanceapi.models.records.Account
import java.util.Date

/**
 * An entry of the event log (a deal ticket or a report the server sent): its subject, title and
 * text, the account and trade status it tells of, and its rows ([items] for the detail screen,
 * [details] for the deal ticket; a text-only event has none).
 */
class EventItem(
    val id: Int,
    val date: Date,
    val subject: String,
    val title: String = subject,
    val message: String = "",
    val description: String = message,
    val comment: String = "",
    val status: TradeStatus? = null,
    val account: Account? = null,
    val items: List<KeyItem> = emptyList(),
    val details: List<KeyItem> = items
)
