/*
 * Holds a long systemID, set once by the constructor and final.
 */
package com.lorrerel.profinanceapi.events2;

public final class TradingIdeaAddSystemEvent {
 private final long systemID;

 public TradingIdeaAddSystemEvent(long systemID) { this.systemID = systemID; }
}
