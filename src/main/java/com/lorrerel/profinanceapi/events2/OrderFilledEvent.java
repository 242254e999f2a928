/*
 * Immutable event that holds one Order, set once at construction and read back through getOrder.
 */
package com.lorrerel.profinanceapi.events2;

import com.lorrerel.profinanceapi.models.records.Order;

public final class OrderFilledEvent {
    private final Order order;

    public OrderFilledEvent(Order order) {
        this.order = order;
    }

    public final Order getOrder() {
        return this.order;
    }
}
