/*
 * Holds one long systemID, assigned only by the constructor.
 */
package com.lorrerel.profinanceapi.events2;

public final class TradingIdeaRemoveSystemEvent {
 private final long systemID;

 public TradingIdeaRemoveSystemEvent(long systemID) { this.systemID = systemID; }
}
