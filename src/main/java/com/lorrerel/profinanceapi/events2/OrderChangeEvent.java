/*
 * Carries one Order in an immutable event; getOrder returns the reference passed to the
 * constructor.
 */
package com.lorrerel.profinanceapi.events2;

import com.lorrerel.profinanceapi.models.records.Order;

public final class OrderChangeEvent {
    private final Order order;

    public OrderChangeEvent(Order order) {
        this.order = order;
    }

    public final Order getOrder() {
        return this.order;
    }
}
