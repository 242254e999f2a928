/*
 * Wraps one TradingSignalMessage in a final field; getSignal hands back the same reference the
 * constructor received, so no copy is made here.
 */
package com.lorrerel.profinanceapi.events2;

import com.lorrerel.profinanceapi.pfix.messages.TradingSignalMessage;
import org.jetbrains.annotations.NotNull;

public final class TradingIdeaAddSignalEvent {
 private final TradingSignalMessage signal;

 public TradingIdeaAddSignalEvent(@NotNull com.lorrerel.profinanceapi.pfix.messages.TradingSignalMessage signal) { this.signal = signal; }
 public final TradingSignalMessage getSignal() { return signal; }
}
