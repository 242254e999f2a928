package com.lorrerel.utils.enums

/** The keys of a notification intent's extras. */
enum class NotificationExtra(val key: String) {
    NOTIFICATION_DESTINATION("notification_destination"),
    NOTIFICATION_ID("notification_id")
}
