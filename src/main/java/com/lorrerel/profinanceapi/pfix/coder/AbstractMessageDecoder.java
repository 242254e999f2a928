package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.Message;

/**
 * Turns one parsed field set into a message; each implementation picks and checks its own fields.
 */
public interface AbstractMessageDecoder {

    public Message decode(PFixFieldSet fields);
}
