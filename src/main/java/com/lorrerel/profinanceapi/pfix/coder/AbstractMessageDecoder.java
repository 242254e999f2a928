package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.field.FieldSet;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.Message;

/**
 * Turns one parsed field set into a message; each implementation picks and checks its own fields.
 * An implementation overrides one of the two forms; each form passes to the other.
 */
public interface AbstractMessageDecoder {

    public default Message decode(PFixFieldSet fields) {
        return decode((FieldSet) fields);
    }

    public default Message decode(FieldSet fields) {
        return decode(PFixFieldSet.of(fields));
    }
}
