/*
 * Carries a single TradeInstrumentMessage: the constructor keeps the reference in a final field,
 * and getMessage returns that same instance to whoever handles the event.
 */
package com.lorrerel.profinanceapi.events2;

import com.lorrerel.profinanceapi.pfix.messages.TradeInstrumentMessage;
import org.jetbrains.annotations.NotNull;

public final class TradeInstrumentEvent {
 private final TradeInstrumentMessage message;

 public TradeInstrumentEvent(@NotNull com.lorrerel.profinanceapi.pfix.messages.TradeInstrumentMessage message) { this.message = message; }
 public final TradeInstrumentMessage getMessage() { return message; }
}
