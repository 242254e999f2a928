package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.models.enums.PortfolioRequestType

/**
 * The statistics requests sent for one screen (unique id), so the screen learns when the last of
 * their answers has come.
 */
class PortfolioRequestIds {
    private val pending = HashMap<Int, MutableMap<Int, PortfolioRequestType>>()

    @Synchronized
    fun addRequest(type: PortfolioRequestType, requestId: Int, uniqueId: Int) {
        pending.getOrPut(uniqueId) { HashMap() }[requestId] = type
    }

    /** The type of the request, null for an unknown one. */
    @Synchronized
    fun getRequestIdType(requestId: Int): PortfolioRequestType? =
        pending.values.mapNotNull { it[requestId] }.firstOrNull()

    /** The screen (unique id) the request was sent for, -1 for an unknown one. */
    @Synchronized
    fun getUniqueId(requestId: Int): Int =
        pending.entries.firstOrNull { it.value.containsKey(requestId) }?.key ?: -1

    /** Marks the answer to requestId as come; true when it was the last one of its screen. */
    @Synchronized
    fun removePanelRequest(requestId: Int): Boolean {
        val entry = pending.entries.firstOrNull { it.value.containsKey(requestId) } ?: return false
        entry.value.remove(requestId)
        return entry.value.isEmpty()
    }

    /** True when no request of the screen is waiting any more. */
    @Synchronized
    fun isRequestEnd(uniqueId: Int): Boolean = pending[uniqueId].isNullOrEmpty()
}
