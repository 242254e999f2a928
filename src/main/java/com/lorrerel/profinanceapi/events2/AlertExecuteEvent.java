/*
 * Immutable holder for one Alert: the constructor stores it and getAlert returns that very
 * instance.
 */
package com.lorrerel.profinanceapi.events2;

import com.lorrerel.profinanceapi.models.records.Alert;
import org.jetbrains.annotations.NotNull;

public final class AlertExecuteEvent {
 private final Alert alert;

 public AlertExecuteEvent(@NotNull com.lorrerel.profinanceapi.models.records.Alert alert) { this.alert = alert; }
 public final Alert getAlert() { return alert; }
}
