package com.lorrerel.profinanceapi.models.records

/**
 * The server's answer to a subscription: its status, a status code and text. A delayed feed
 * carries its delay in minutes in the code; a snapshot-only one is marked by its status.
 */
class SubscriptionInfo(val status: Short, val statusCode: Int, val statusText: String?) {
    val delayPeriod: Int
        get() = if (status == STATUS_DELAYED) statusCode else 0
    val isSnapshot: Boolean
        get() = status == STATUS_SNAPSHOT

    companion object {
        const val STATUS_DELAYED: Short = 2
        const val STATUS_SNAPSHOT: Short = 3
    }
}
