/*
 * Wraps one Order in an immutable event; the constructor stores it and getOrder returns it as
 * given.
 */
package com.lorrerel.profinanceapi.events2;

import com.lorrerel.profinanceapi.models.records.Order;

public final class OrderRemoveEvent {
    private final Order order;

    public OrderRemoveEvent(Order order) {
        this.order = order;
    }

    public final Order getOrder() {
        return this.order;
    }
}
