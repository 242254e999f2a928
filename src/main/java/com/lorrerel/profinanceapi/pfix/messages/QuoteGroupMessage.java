package com.lorrerel.profinanceapi.pfix.messages;

/** Message type 111 of the protocol: the level 2 book as the decoder names it (the level 2 box's Quote2MessageGroup). */
public class QuoteGroupMessage extends Quote2MessageGroup {
    public QuoteGroupMessage() {
        setCode(111);
    }
}
