package com.lorrerel.profinanceapi.events2;

import kotlin.Metadata;

import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.pfix.messages.Quote3Message;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\n\u00a8\u0006\u000b", d2 = {
        "Lcom/lorrerel/profinanceapi/models/messages/Quote3Event;",
        "", "symbolID", "Lcom/lorrerel/profinanceapi/models/keys/SymbolID;", "quote",
        "Lcom/lorrerel/profinanceapi/pfix/messages/Quote3Message;",
        "(Lcom/lorrerel/profinanceapi/models/keys/SymbolID;Lcom/lorrerel/profinanceapi/pfix/messages/Quote3Message;)V",
        "getQuote", "()Lcom/lorrerel/profinanceapi/pfix/messages/Quote3Message;",
        "getSymbolID", "()Lcom/lorrerel/profinanceapi/models/keys/SymbolID;",
        "ProfinanceApi_release"})
public final class Quote3Event {
    private final SymbolID symbolID;
    private final Quote3Message quote;

    public Quote3Event(SymbolID symbolID, Quote3Message quote) {
        this.symbolID = symbolID;
        this.quote = quote;
    }

    public final SymbolID getSymbolID() {
        return symbolID;
    }

    public final Quote3Message getQuote() {
        return quote;
    }
}
