package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 490 of the protocol. */
public class BrandingRulesResponse extends PFixAbstractMessage {
    public BrandingRulesResponse() {
        setCode(490);
    }
}
