/*
 * Decodes a field set into a TradeSessionMessage: first the scalar session fields, then the
 * holiday group and the period group. Each group is filtered to beans of the expected type. Each
 * bean is then filled from its own raw field values, and the list is stored on the message. An
 * absent group leaves that list null. Period decoding drops the whole period list if any period
 * has no id.
 */
package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.sessions.Holiday;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.group.HolidayGroupBean;
import com.lorrerel.profinanceapi.pfix.group.TradeSessionPeriodGroupBean;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.TradeSessionMessage;

import java.util.ArrayList;
import java.util.List;

public final class TradeSessionMessageDecoder
        implements AbstractMessageDecoder {
    @Override
    public Message decode(PFixFieldSet fieldSet) {
        TradeSessionMessage tradeSessionMessage = new TradeSessionMessage();
        Object blockTrading = fieldSet.getUnnecessaryField(PFixField.FIELD_BLOCK_TRADING, Boolean.valueOf(false));
        tradeSessionMessage.setBlockedTrading(((Boolean) blockTrading).booleanValue());
        // Id, begin day date, intraday flag and current period id are read without defaults. A
        // null among them throws NullPointerException on unboxing, which is not caught here.
        Object id = fieldSet.getFieldValue(PFixField.FIELD_ID);
        tradeSessionMessage.setId(((Number) id).longValue());
        Object beginDayDate = fieldSet.getFieldValue(PFixField.FIELD_BEGIN_DAY_DATE);
        tradeSessionMessage.setBeginDayTime(((Number) beginDayDate).longValue());
        Object name = fieldSet.getUnnecessaryField(PFixField.FIELD_NAME, "");
        tradeSessionMessage.setName((String) name);
        Object intraday = fieldSet.getFieldValue(PFixField.FIELD_SESSIOSN_IS_INTRADAY);
        tradeSessionMessage.setIntraday(((Boolean) intraday).booleanValue());
        Object currentPeriodId = fieldSet.getFieldValue(PFixField.FIELD_SESSION_CURRENT_PERIOD_ID);
        tradeSessionMessage.setTradeSessionCurrentPeriodId(((Number) currentPeriodId).intValue());
        tradeSessionMessage.setTimeZoneID(fieldSet.getUnnecessaryField(PFixField.FIELD_TIME_ZONE, null));
        Object useDst = fieldSet.getUnnecessaryField(PFixField.FIELD_USE_DST, Boolean.valueOf(false));
        tradeSessionMessage.setDst(((Boolean) useDst).booleanValue());
        Integer timeZoneOffset = fieldSet.getUnnecessaryField(PFixField.FIELD_TIME_ZONE_OFFSET, null);
        // The day start offset is set only when the offset field is present, widened from int to
        // long.
        if (timeZoneOffset != null) {
            tradeSessionMessage.setDayStartOffset((long) timeZoneOffset.intValue());
        }
        // Items of group 33 that are not HolidayGroupBean are skipped. An absent group keeps the
        // holiday list null rather than empty.
        List<?> holidayItems = fieldSet.getGroup(33);
        List<HolidayGroupBean> holidayGroups;
        if (holidayItems != null) {
            holidayGroups = new ArrayList<>();
            for (Object item : holidayItems) {
                if (item instanceof HolidayGroupBean) {
                    holidayGroups.add((HolidayGroupBean) item);
                }
            }
        } else {
            holidayGroups = null;
        }
        if (holidayGroups != null) {
            for (HolidayGroupBean holidayGroup : holidayGroups) {
                // Each bean copies its own raw field values into typed properties, so the beans
                // from the field set are mutated in place.
                holidayGroup.setName((String) holidayGroup.getFieldValue(PFixField.FIELD_NAME));
                holidayGroup.setDay(((Number) holidayGroup.getFieldValue(PFixField.FIELD_DAY)).byteValue());
                holidayGroup.setMonth(((Number) holidayGroup.getFieldValue(PFixField.FIELD_MONTH)).byteValue());
                holidayGroup.setYear(((Number) holidayGroup.getFieldValue(PFixField.FIELD_YEAR)).shortValue());
                // The day type byte indexes Holiday.DayType.values() by ordinal, so 0 gives the
                // first constant. A negative or too-large value throws
                // ArrayIndexOutOfBoundsException.
                holidayGroup.setDayType(Holiday.DayType.values()[((Number) holidayGroup.getFieldValue(PFixField.FIELD_HOLIDAY_DAY_TYPE))
                        .byteValue()]);
            }
        }
        // A present but empty group yields an empty list, which is distinct from null for an
        // absent group.
        tradeSessionMessage.setHolidays(holidayGroups);
        // Group 20 is filtered the same way, keeping only TradeSessionPeriodGroupBean items.
        List<?> periodItems = fieldSet.getGroup(20);
        List<TradeSessionPeriodGroupBean> periods;
        if (periodItems != null) {
            periods = new ArrayList<>();
            for (Object item : periodItems) {
                if (item instanceof TradeSessionPeriodGroupBean) {
                    periods.add((TradeSessionPeriodGroupBean) item);
                }
            }
        } else {
            periods = null;
        }
        if (periods != null) {
            for (TradeSessionPeriodGroupBean period : periods) {
                // A missing id defaults to -1, which the check below treats as an invalid period.
                Object periodId = period.getUnnecessaryField(PFixField.FIELD_ID, Long.valueOf(-1L));
                period.setId(((Number) periodId).longValue());
                if (period.getId() == -1L) {
                    // a period without an id discards the whole period list; the loop still runs over the rest
                    periods = null;
                    continue;
                }
                Object periodName = period.getFieldValue(PFixField.FIELD_NAME);
                period.setName((String) periodName);
                Object dayPeriod = period.getFieldValue(PFixField.FIELD_SESSION_DAY_PERIOD);
                period.setDayPeriod(((Number) dayPeriod).byteValue());
                // Only the magnitude of the day shift is kept, so -1 and 1 both store 1.
                period.setDayShift(Math.abs(((Number) period.getFieldValue(PFixField.FIELD_SESSION_DAY_SHIFT))
                        .byteValue()));
                Object subPeriodType = period.getFieldValue(PFixField.FIELD_SESSION_SUB_PERIOD_TYPE);
                period.setSubPeriodType(((Number) subPeriodType).byteValue());
                // Allowed order types and operations are optional and stay null when absent.
                period.setAllowedOrderTypes(period.getUnnecessaryField(PFixField.FIELD_SESSION_ALLOWED_ORDER_TYPES, null));
                period.setAllowedOperations(period.getUnnecessaryField(PFixField.FIELD_SESSION_ALLOWED_OPERATIONS, null));
                Object periodIntraday = period.getFieldValue(PFixField.FIELD_SESSIOSN_IS_INTRADAY);
                period.setIntraday(((Boolean) periodIntraday).booleanValue());
                Object onlyPositionCount = period.getUnnecessaryField(PFixField.FIELD_ONLY_POSITION_COUNT,
                        Boolean.valueOf(false));
                period.setOnlyPositionCount(((Boolean) onlyPositionCount).booleanValue());
            }
        }
        // A null period list here cannot tell callers whether group 20 was absent or a period
        // lacked an id.
        tradeSessionMessage.setPeriods(periods);
        return tradeSessionMessage;
    }
}
