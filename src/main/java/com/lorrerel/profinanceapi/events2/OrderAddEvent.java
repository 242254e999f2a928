/*
 * Immutable event that carries one Order, set by the constructor and returned unchanged by
 * getOrder.
 */
package com.lorrerel.profinanceapi.events2;

import com.lorrerel.profinanceapi.models.records.Order;

public final class OrderAddEvent {
    private final Order order;

    public OrderAddEvent(Order order) {
        this.order = order;
    }

    public final Order getOrder() {
        return this.order;
    }
}
