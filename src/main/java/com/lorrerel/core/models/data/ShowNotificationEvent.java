/*
 * Holds one NotificationMessage reference exposed through a read-only getter.
 */
package com.lorrerel.core.models.data;

public final class ShowNotificationEvent {
    private NotificationMessage notificationMessage;

    public final NotificationMessage getNotificationMessage() {
        return this.notificationMessage;
    }
}
