package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 33 of the protocol. */
public class HolidayGroupBean extends PFixFieldSet {
    public HolidayGroupBean() {
        setTag(33);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new HolidayGroupBean();
    }

    public byte getDay() {
        return ((Number) getOrDefault(PFixField.FIELD_DAY, (byte) 0)).byteValue();
    }

    public void setDay(byte value) {
        setField(PFixField.FIELD_DAY, value);
    }

    public Object getDayType() {
        return getFieldValue(PFixField.FIELD_DAY_TYPE);
    }

    public byte getMonth() {
        return ((Number) getOrDefault(PFixField.FIELD_MONTH, (byte) 0)).byteValue();
    }

    public void setMonth(byte value) {
        setField(PFixField.FIELD_MONTH, value);
    }

    public short getYear() {
        return ((Number) getOrDefault(PFixField.FIELD_YEAR, (short) 0)).shortValue();
    }

    public void setYear(short value) {
        setField(PFixField.FIELD_YEAR, value);
    }

    public void setName(String value) {
        setField(PFixField.FIELD_NAME, value);
    }
}
