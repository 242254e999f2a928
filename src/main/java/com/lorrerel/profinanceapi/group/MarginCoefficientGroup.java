/*
 * Builds a margin coefficient entry, group 103: setters write margin sizes and flags into the
 * field set, with init, hold and warn levels each in plain, short, overnight and overnight-short
 * variants, while getCoefficient reads a single value back.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 103 of the protocol. */
public class MarginCoefficientGroup extends PFixFieldSet {
    public MarginCoefficientGroup() {
        setTag(103);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new MarginCoefficientGroup();
    }

    public Double getCoefficient() {
        // An absent coefficient yields null rather than a default, and a value stored as any type
        // other than Double throws ClassCastException.
        return (Double) getFieldValue(PFixField.FIELD_COEFFICIENT);
    }

    public void setCoeffApplying(byte value) {
        setField(PFixField.FIELD_COEFF_APPLYING, value);
    }

    public void setHoldMarginSize(double value) {
        // Each margin size setter writes under its own field constant, so the four variants of a
        // level never overwrite one another.
        setField(PFixField.FIELD_HOLD_MARGINGSIZE, value);
    }

    public void setHoldMarginSizeOvernight(double value) {
        setField(PFixField.FIELD_HOLD_MARGINGSIZE_OVERNIGHT, value);
    }

    public void setHoldMarginSizeOvernightShort(double value) {
        setField(PFixField.FIELD_HOLD_MARGINGSIZE_OVERNIGHT_SHORT, value);
    }

    public void setHoldMarginSizeShort(double value) {
        setField(PFixField.FIELD_HOLD_MARGINGSIZE_SHORT, value);
    }

    public void setInitMarginSize(double value) {
        setField(PFixField.FIELD_INIT_MARGINGSIZE, value);
    }

    public void setInitMarginSizeOvernight(double value) {
        setField(PFixField.FIELD_INIT_MARGINGSIZE_OVERNIGHT, value);
    }

    public void setInitMarginSizeOvernightShort(double value) {
        setField(PFixField.FIELD_INIT_MARGINGSIZE_OVERNIGHT_SHORT, value);
    }

    public void setInitMarginSizeShort(double value) {
        setField(PFixField.FIELD_INIT_MARGINGSIZE_SHORT, value);
    }

    public void setMarginMode(byte value) {
        // Mode and type take a byte and the tier a short, so callers passing int values must cast
        // them down first.
        setField(PFixField.FIELD_MARGIN_MODE, value);
    }

    public void setMarginTier(short value) {
        setField(PFixField.FIELD_MARGIN_TIER, value);
    }

    public void setMarginType(byte value) {
        setField(PFixField.FIELD_MARGIN_TYPE, value);
    }

    public void setOnlyInTradeDay(boolean value) {
        // Stores a boolean flag, the only non-numeric value this group writes.
        setField(PFixField.FIELD_ONLY_IN_TRADE_DAY, value);
    }

    public void setVarCoeff(double value) {
        // The var coefficient goes under its own field constant, separate from the coefficient
        // that getCoefficient reads.
        setField(PFixField.FIELD_VAR_COEFF, value);
    }

    public void setWarnMarginSize(double value) {
        setField(PFixField.FIELD_WARN_MARGINGSIZE, value);
    }

    public void setWarnMarginSizeOvernight(double value) {
        setField(PFixField.FIELD_WARN_MARGINGSIZE_OVERNIGHT, value);
    }

    public void setWarnMarginSizeOvernightShort(double value) {
        setField(PFixField.FIELD_WARN_MARGINGSIZE_OVERNIGHT_SHORT, value);
    }

    public void setWarnMarginSizeShort(double value) {
        setField(PFixField.FIELD_WARN_MARGINGSIZE_SHORT, value);
    }
}
