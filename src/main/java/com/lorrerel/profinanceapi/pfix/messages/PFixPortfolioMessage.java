package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 463 of the protocol: a portfolio model with its instruments. */
public class PFixPortfolioMessage extends PFixPortfolioModelMessage {
    public PFixPortfolioMessage() {
        setCode(463);
    }
}
