package com.lorrerel.utils.enums

/** Where a tapped notification leads; travels in the notification's intent as a Serializable extra. */
enum class NotificationDestination {
    DEAL_TICKET_OPEN
}
