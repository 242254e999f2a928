/*
 * Models group 20, a trade session period, for both reading and writing. Getters pull the nested
 * day-period groups, the day period, the id and the allowed operations out of the field set.
 * Setters store the name, flags, day shift, sub-period type and order types into it. The numeric
 * getters widen any stored number and fall back to fixed defaults.
 */
package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import java.util.List;

/** Group 20 of the protocol. */
public class TradeSessionPeriodGroupBean extends PFixFieldSet {
    public TradeSessionPeriodGroupBean() {
        setTag(20);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new TradeSessionPeriodGroupBean();
    }

    public List<DayPeriodGroupBean> getDayPeriods() {
        // Selects the nested DayPeriodGroupBean entries by class through groupsOf.
        return groupsOf(DayPeriodGroupBean.class);
    }

    public byte getDayPeriod() {
        // Narrowed with byteValue, so a stored int 3 gives byte 3, with 0 as the default.
        return ((Number) getOrDefault(PFixField.FIELD_DAY_PERIOD, (byte) 0)).byteValue();
    }

    /** The operations the period allows, as bit flags; -1 (all) when the server gives none. */
    public int getAllowedOperations() {
        return ((Number) getOrDefault(PFixField.FIELD_ALLOWED_OPERATIONS, -1)).intValue();
    }

    public void setDayPeriod(byte value) {
        // Stores a boxed Byte, which getDayPeriod reads back through Number.
        setField(PFixField.FIELD_DAY_PERIOD, value);
    }

    public long getId() {
        return ((Number) getOrDefault(PFixField.FIELD_ID, 0L)).longValue();
    }

    public void setId(long value) {
        setField(PFixField.FIELD_ID, value);
    }

    public void setDayShift(int value) {
        setField(PFixField.FIELD_DAY_SHIFT, value);
    }

    public void setIntraday(boolean value) {
        setField(PFixField.FIELD_INTRADAY, value);
    }

    public void setName(String value) {
        setField(PFixField.FIELD_NAME, value);
    }

    public void setOnlyPositionCount(boolean value) {
        setField(PFixField.FIELD_ONLY_POSITION_COUNT, value);
    }

    public void setSubPeriodType(byte value) {
        setField(PFixField.FIELD_SUB_PERIOD_TYPE, value);
    }

    public void setAllowedOperations(Object value) {
        // Takes any object, unlike the int-returning getter. getAllowedOperations reads it back
        // only if the object is a Number.
        setField(PFixField.FIELD_ALLOWED_OPERATIONS, value);
    }

    public void setAllowedOrderTypes(Object value) {
        setField(PFixField.FIELD_ALLOWED_ORDER_TYPES, value);
    }
}
