package com.lorrerel.profinanceapi.pfix.messages;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0011\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0*\u0001\0\b\n\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H\u0016\u00a8\u0006\u0004", d2 = {"com/lorrerel/profinanceapi/pfix/messages/PFixMessageFactory$95", "Lcom/lorrerel/profinanceapi/pfix/messages/PFixMessageFactory$IPFixMessageFactory;", "newInstance", "Lcom/lorrerel/profinanceapi/pfix/messages/PFixAbstractMessage;", "ProfinanceApi_release"})
public final class PFixMessageType95Creator
implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageType95Creator() {}

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixMessageType95();
    }
}
