/*
 * Marker type with no fields; only its class identifies it.
 */
package com.lorrerel.core.models.data;

public final class RedrawChartEvent {
    public RedrawChartEvent() {
    }
}
