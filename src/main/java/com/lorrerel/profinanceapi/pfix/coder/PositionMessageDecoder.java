/*
 * Builds a position message from one field set: the shared market-operation fields are filled
 * first, then the position's own id, optional details, enum-coded statuses and a few numeric
 * extras. Only the position id is read without a default; every other field falls back to a
 * default or null when absent. Numeric values are read as Number and narrowed, so a field may
 * arrive in any numeric width.
 */
package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.models.enums.CorporateActionType;
import com.lorrerel.profinanceapi.models.enums.OptionExerciseStatus;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.PositionMessage;

public final class PositionMessageDecoder extends MarketOperationDecoder {
    @Override
    public Message decode(PFixFieldSet fields) {
        PositionMessage message = new PositionMessage();
        // Must run before the symbol id read below, whose fallback is whatever this call left in
        // the message.
        updateMarketOperation(message, fields);
        // Unlike the other reads, no default is given here; the value is cast to Number, so if it
        // were null the longValue call would throw NullPointerException.
        Object value = fields.getFieldValue(PFixField.FIELD_POSITION_ID);
        long positionId = ((Number) value).longValue();
        message.setPositionId(positionId);
        // An absent super position id becomes -1.
        value = fields.getUnnecessaryFieldValue(PFixField.FIELD_SUPER_POSITION_ID, -1L);
        long superPositionId = ((Number) value).longValue();
        message.setSuperPositionId(superPositionId);
        message.setAccountId(fields.getUnnecessaryFieldValue(PFixField.FIELD_ACCOUNT_ID, null));
        // When the field is absent, the symbol id stays as it already is rather than being cleared
        // to null.
        message.setSymbolId(fields.getUnnecessaryFieldValue(PFixField.FIELD_SYMBOL_ID, message.getSymbolId()));
        message.setSize(fields.getUnnecessaryFieldValue(PFixField.FIELD_SIZE, null));
        message.setOpenPrice(fields.getUnnecessaryFieldValue(PFixField.FIELD_OPEN_PRICE, null));
        message.setClosePrice(fields.getUnnecessaryFieldValue(PFixField.FIELD_CLOSE_PRICE, null));
        message.setEntryDate(fields.getUnnecessaryFieldValue(PFixField.FIELD_ENTRY_DATE, null));
        message.setExitDate(fields.getUnnecessaryFieldValue(PFixField.FIELD_EXIT_DATE, null));
        message.setComment(fields.getUnnecessaryFieldValue(PFixField.FIELD_COMMENT, null));
        message.setStatus(fields.getUnnecessaryFieldValue(PFixField.FIELD_STATUS, null));
        message.setCurrency(fields.getUnnecessaryFieldValue(PFixField.FIELD_CURRENCY, null));
        message.setDescription(fields.getUnnecessaryFieldValue(PFixField.FIELD_DESCRIPTION, null));
        message.setTradeDate(fields.getUnnecessaryFieldValue(PFixField.FIELD_TRADE_DATE, null));
        OptionExerciseStatus.OptionExerciseStatusCompanion exerciseStatusCompanion = OptionExerciseStatus.Companion;
        // An absent exercise status passes key -1 to valueFromKey, and OptionExerciseStatus
        // decides what that key maps to.
        value = fields.getUnnecessaryFieldValue(PFixField.FIELD_OPTION_EXERCISE_STATUS, Byte.valueOf((byte) -1));
        byte key = ((Number) value).byteValue();
        OptionExerciseStatus exerciseStatus = exerciseStatusCompanion.valueFromKey(key);
        message.setExerciseStatus(exerciseStatus);
        // An absent corporate action type passes key 0 to valueFromKey.
        value = fields.getUnnecessaryFieldValue(PFixField.FIELD_CORPORATE_ACTION_TYPE, Byte.valueOf((byte) 0));
        key = ((Number) value).byteValue();
        message.setCorporateActionType(CorporateActionType.Companion.valueFromKey(key));
        // The stop loss and take profit orders the position box binds, and the position's open time, as the longs it reads.
        for (PFixField<Object> orderId : new PFixField[]{PFixField.FIELD_STOP_LOSS_ORDER_ID, PFixField.FIELD_TAKE_PROFIT_ORDER_ID, PFixField.FIELD_OPEN_TIME}) {
            value = fields.getUnnecessaryFieldValue(orderId, null);
            // Absent fields are skipped, so setField is never called with null; a present value of
            // any numeric type is widened to long, so an int 42 is stored as 42L.
            if (value != null) message.setField(orderId, ((Number) value).longValue());
        }
        // The commission and swaps the position box reads (its net profit/loss takes them off), and the margin the
        // position holds, as doubles.
        for (PFixField<Object> amount : new PFixField[]{PFixField.FIELD_COMMISSION, PFixField.FIELD_SWAPS, PFixField.FIELD_INIT_MARGIN}) {
            value = fields.getUnnecessaryFieldValue(amount, null);
            if (value != null) message.setField(amount, ((Number) value).doubleValue());
        }
        return message;
    }
}
