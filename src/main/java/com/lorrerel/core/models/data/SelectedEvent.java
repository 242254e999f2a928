/*
 * Immutable wrapper around a single EventItem. The constructor rejects null, so getEventItem never
 * returns null.
 */
package com.lorrerel.core.models.data;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedEvent {
    private final EventItem eventItem;

    public SelectedEvent(EventItem eventItem) {
        Intrinsics.checkParameterIsNotNull(eventItem, "eventItem");
        this.eventItem = eventItem;
    }

    public final EventItem getEventItem() {
        return this.eventItem;
    }
}
