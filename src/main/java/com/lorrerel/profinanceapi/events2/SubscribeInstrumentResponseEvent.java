/*
 * Pairs a SymbolID with the SubscribeInstrumentMessageResponce that answers it, both final and set
 * together by the constructor. Three getters expose the symbol. getRequest wraps it with
 * Collections.singletonList, which gives an immutable list of size one, so adding to or removing
 * from the result throws UnsupportedOperationException.
 */
package com.lorrerel.profinanceapi.events2;

import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.pfix.messages.SubscribeInstrumentMessageResponce;
import org.jetbrains.annotations.NotNull;

public final class SubscribeInstrumentResponseEvent {
 private final SymbolID symbolID;
 private final SubscribeInstrumentMessageResponce response;

 public SubscribeInstrumentResponseEvent(@NotNull com.lorrerel.profinanceapi.models.keys.SymbolID symbolID, @NotNull com.lorrerel.profinanceapi.pfix.messages.SubscribeInstrumentMessageResponce response) { this.symbolID = symbolID; this.response = response; }
 /**
  * Reads the same field as getResponseSymbolId, so the two always return the same object.
  */
 public final SymbolID getSymbolID() { return symbolID; }
 /** The subscribed symbol under the data source panel's name. */
 public final SymbolID getResponseSymbolId() { return symbolID; }
 public final SubscribeInstrumentMessageResponce getResponse() { return response; }
 /** The symbols the response answers: the event's one symbol. */
 public final java.util.List<SymbolID> getRequest() { return java.util.Collections.singletonList(symbolID); }
}
