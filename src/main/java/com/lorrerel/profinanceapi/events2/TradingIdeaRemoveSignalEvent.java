/*
 * Carries one TradingSignalMessage: the constructor stores the reference in a final field and
 * getSignal returns that same instance, uncopied.
 */
package com.lorrerel.profinanceapi.events2;

import com.lorrerel.profinanceapi.pfix.messages.TradingSignalMessage;
import org.jetbrains.annotations.NotNull;

public final class TradingIdeaRemoveSignalEvent {
 private final TradingSignalMessage signal;

 public TradingIdeaRemoveSignalEvent(@NotNull com.lorrerel.profinanceapi.pfix.messages.TradingSignalMessage signal) { this.signal = signal; }
 public final TradingSignalMessage getSignal() { return signal; }
}
