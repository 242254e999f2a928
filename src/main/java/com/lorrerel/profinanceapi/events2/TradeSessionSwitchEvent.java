/*
 * Holds one int trade session id, fixed at construction and returned unchanged by
 * getTradeSessionId.
 */
package com.lorrerel.profinanceapi.events2;

public final class TradeSessionSwitchEvent {
 private final int tradeSessionId;

 public TradeSessionSwitchEvent(int tradeSessionId) { this.tradeSessionId = tradeSessionId; }
 public final int getTradeSessionId() { return tradeSessionId; }
}
