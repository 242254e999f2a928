/*
 * Wraps a single Alert in a final field; getAlert returns exactly the object passed to the
 * constructor.
 */
package com.lorrerel.profinanceapi.events2;

import com.lorrerel.profinanceapi.models.records.Alert;
import org.jetbrains.annotations.NotNull;

public final class AlertChangeEvent {
 private final Alert alert;

 public AlertChangeEvent(@NotNull com.lorrerel.profinanceapi.models.records.Alert alert) { this.alert = alert; }
 public final Alert getAlert() { return alert; }
}
