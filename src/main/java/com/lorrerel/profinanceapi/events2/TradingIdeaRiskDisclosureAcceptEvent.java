/*
 * Stores a long systemID in a final field set at construction.
 */
package com.lorrerel.profinanceapi.events2;

public final class TradingIdeaRiskDisclosureAcceptEvent {
 private final long systemID;

 public TradingIdeaRiskDisclosureAcceptEvent(long systemID) { this.systemID = systemID; }
}
