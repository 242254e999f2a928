/*
 * Subscribe and unsubscribe status with keys 1 and 2; this enum has no key-to-constant lookup.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum ETradingStrategySubscriptionStatus {
    SUBSCRIBE(1),
    UNSUBSCRIBE(2);

    private final int key;

    ETradingStrategySubscriptionStatus(int key) {
        this.key = key;
    }

    public final int getKey() {
        return this.key;
    }
}
