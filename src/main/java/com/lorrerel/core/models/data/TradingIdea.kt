package com.lorrerel.core.models.data

import android.graphics.Bitmap
import com.lorrerel.profinanceapi.models.records.SymbolInfo
import java.util.Date

/**
 * A trading signal as the ideas screens show it (made by [toTradingIdea]): its system's name,
 * description and picture, the side's colour attribute, icon and view id, and the symbol with its digits.
 */
class TradingIdea(
    val id: Long,
    val name: String,
    val title: String,
    val description: String,
    val isBuy: Boolean,
    val avatar: Bitmap?,
    val tradingSystem: String,
    val expirationDate: Date,
    val symbolName: String,
    val symbolColor: Int,
    val sideIcon: Int,
    val sideViewId: Int,
    val digits: Int,
    val symbolInfo: SymbolInfo?
) {
    /** Until the signal is reported seen, the list marks the idea. */
    var isUnread = true
        private set

    fun markAsSeen() {
        isUnread = false
    }
}
