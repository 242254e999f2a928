/*
 * Keeps one long systemID, fixed once by the constructor.
 */
package com.lorrerel.profinanceapi.events2;

public final class TradingIdeaRiskDisclosureChangeEvent {
 private final long systemID;

 public TradingIdeaRiskDisclosureChangeEvent(long systemID) { this.systemID = systemID; }
}
