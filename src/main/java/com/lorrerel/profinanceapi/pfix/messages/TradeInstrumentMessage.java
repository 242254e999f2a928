package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class TradeInstrumentMessage extends PFixAbstractMessage {
}
