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

    /** The set itself when it is a PFixFieldSet, else a PFixFieldSet holding its fields and groups. */
    public static PFixFieldSet of(FieldSet fields) {
        if (fields instanceof PFixFieldSet) {
            return (PFixFieldSet) fields;
        }
        PFixFieldSet copy = new PFixFieldSet(fields.getTag());
        copy.getValues().putAll(fields.getValues());
        copy.getGroups().putAll(fields.getGroups());
        return copy;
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
