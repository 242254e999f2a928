/*
 * Wraps one Quote in a final field; getQuote returns the exact object given to the constructor.
 */
package com.lorrerel.profinanceapi.events2;

import com.lorrerel.profinanceapi.models.records.Quote;
import org.jetbrains.annotations.NotNull;

public final class SnapshotEvent {
 private final Quote quote;

 public SnapshotEvent(@NotNull com.lorrerel.profinanceapi.models.records.Quote quote) { this.quote = quote; }
 public final Quote getQuote() { return quote; }
}
