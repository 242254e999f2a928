/*
 * Wraps one Trade, fixed at construction in a final field and handed back unchanged by getTrade.
 */
package com.lorrerel.profinanceapi.events2;

import com.lorrerel.profinanceapi.models.records.Trade;
import org.jetbrains.annotations.NotNull;

public final class AddTradeEvent {
 private final Trade trade;

 public AddTradeEvent(@NotNull com.lorrerel.profinanceapi.models.records.Trade trade) { this.trade = trade; }
 public final Trade getTrade() { return trade; }
}
