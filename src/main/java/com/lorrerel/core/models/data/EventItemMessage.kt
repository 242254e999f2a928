package com.lorrerel.core.models.data

/** Posted on the event bus when an event of the log is picked; the detail pane shows it. */
class EventItemMessage(val eventItem: EventItem)
