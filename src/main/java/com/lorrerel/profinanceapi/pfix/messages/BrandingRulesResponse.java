package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 123 of the protocol. */
public class BrandingRulesResponse extends PFixAbstractMessage {
    public BrandingRulesResponse() {
        setCode(123);
    }
}
