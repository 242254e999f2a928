package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 463 of the protocol. */
public class PFixPortfolioMessage extends PFixAbstractMessage {
    public PFixPortfolioMessage() {
        setCode(463);
    }
}
