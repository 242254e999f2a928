/*
 * Holds one holiday, group 33: day, month and year live in the field set through setters and
 * defaulting getters, while the day type sits in a plain Java field outside it.
 */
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
        // Writes into the field set, so getDay reads back the value stored here instead of its
        // default of 0.
        setField(PFixField.FIELD_DAY, value);
    }

    public com.lorrerel.profinanceapi.sessions.Holiday.DayType getDayType() {
        return dayType;
    }

    /** The decoder sets the day type it read from the holiday's day-type field. */
    public void setDayType(com.lorrerel.profinanceapi.sessions.Holiday.DayType dayType) {
        this.dayType = dayType;
    }

    /**
     * Not stored through setField, so it is not among the group's fields and stays null until
     * setDayType is called.
     */
    private com.lorrerel.profinanceapi.sessions.Holiday.DayType dayType;

    public byte getMonth() {
        return ((Number) getOrDefault(PFixField.FIELD_MONTH, (byte) 0)).byteValue();
    }

    public void setMonth(byte value) {
        setField(PFixField.FIELD_MONTH, value);
    }

    public short getYear() {
        // A missing year reads as 0, not as any real calendar year, so check for 0 before treating
        // the result as a date.
        return ((Number) getOrDefault(PFixField.FIELD_YEAR, (short) 0)).shortValue();
    }

    public void setYear(short value) {
        setField(PFixField.FIELD_YEAR, value);
    }

    public void setName(String value) {
        setField(PFixField.FIELD_NAME, value);
    }
}
