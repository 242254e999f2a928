/*
 * Subscription states: subscribed, needing confirmation, or removed.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum SubscriptionStatus {
    SUBSCRIBED,
    NEED_CONFIRMATION,
    REMOVED;
}
