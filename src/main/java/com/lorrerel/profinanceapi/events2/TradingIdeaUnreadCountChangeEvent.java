/*
 * Holds an int count set by the constructor and returned by getCount.
 */
package com.lorrerel.profinanceapi.events2;

public final class TradingIdeaUnreadCountChangeEvent {
 private final int count;

 public TradingIdeaUnreadCountChangeEvent(int count) { this.count = count; }
 public final int getCount() { return count; }
}
