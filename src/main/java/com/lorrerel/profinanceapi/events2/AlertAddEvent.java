/*
 * Immutable wrapper around one Alert: the constructor stores the reference and getAlert returns
 * that same object.
 */
package com.lorrerel.profinanceapi.events2;

import com.lorrerel.profinanceapi.models.records.Alert;
import org.jetbrains.annotations.NotNull;

public final class AlertAddEvent {
 private final Alert alert;

 public AlertAddEvent(@NotNull com.lorrerel.profinanceapi.models.records.Alert alert) { this.alert = alert; }
 public final Alert getAlert() { return alert; }
}
