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
