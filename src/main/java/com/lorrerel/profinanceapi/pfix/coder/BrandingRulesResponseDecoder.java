/*
 * Each call builds a new BrandingRulesResponse and passes the decoded field set to its fill
 * method. The filled response is then returned as a Message.
 */
package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.BrandingRulesResponse;

/** Decodes a BrandingRulesResponse from its fields. */
public final class BrandingRulesResponseDecoder implements AbstractMessageDecoder {
    @Override
    public Message decode(PFixFieldSet fields) {
        BrandingRulesResponse message = new BrandingRulesResponse();
        message.fill(fields);
        return message;
    }
}
