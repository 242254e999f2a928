package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 69 of the protocol: the trading unlock answer. */
public class PFixType69Message extends PFixTradingUnlockMessageResponse {
}
