/*
 * Holds one Alert, set once by the constructor and returned as the same reference by getAlert.
 */
package com.lorrerel.profinanceapi.events2;

import com.lorrerel.profinanceapi.models.records.Alert;
import org.jetbrains.annotations.NotNull;

public final class AlertDeleteEvent {
 private final Alert alert;

 public AlertDeleteEvent(@NotNull com.lorrerel.profinanceapi.models.records.Alert alert) { this.alert = alert; }
 public final Alert getAlert() { return alert; }
}
