/*
 * Holds one long signalID, fixed at construction and returned by getSignalID.
 */
package com.lorrerel.profinanceapi.events2;

public final class TradingIdeaSignalSeenEvent {
 private final long signalID;

 public TradingIdeaSignalSeenEvent(long signalID) { this.signalID = signalID; }
 public final long getSignalID() { return signalID; }
}
