package com.lorrerel.profinanceapi.pfix.field;

import com.lorrerel.profinanceapi.field.FieldSet;

import java.io.IOException;

/**
 * The field set of the protocol's messages and groups; subclasses name their fields.
 */
public class PFixFieldSet extends FieldSet {

    public PFixFieldSet() {
    }

    public PFixFieldSet(int tag) {
        super(tag);
    }

    public PFixFieldSet(byte[] body) throws IOException {
        super(body);
    }

    @Override
    public FieldSet createEmpty() {
        return createGroup();
    }

    @Override
    public PFixFieldSet createGroup() {
        return new PFixFieldSet(getTag());
    }
}
