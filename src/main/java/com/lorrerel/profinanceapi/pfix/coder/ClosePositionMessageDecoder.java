/*
 * Builds a ClosePositionMessage from a decoded field set. It reads the close position id and the
 * open position id, and each falls back to the plain position id when absent; it then reads a
 * required date.
 */
package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.ClosePositionMessage;
import com.lorrerel.profinanceapi.pfix.messages.Message;

import kotlin.jvm.internal.Intrinsics;

public final class ClosePositionMessageDecoder implements AbstractMessageDecoder {
    @Override
    public Message decode(PFixFieldSet fields) {
        Intrinsics.checkParameterIsNotNull(fields, "fields");
        ClosePositionMessage closePositionMessage = new ClosePositionMessage();
        // The fallback argument is evaluated before the lookup, so the position id field is read
        // even when the close position id is present. A null result stops decoding with a Kotlin
        // runtime exception.
        Object unnecessaryFieldValue = fields.getUnnecessaryFieldValue(PFixField.FIELD_CLOSE_POSITION_ID,
                fields.getFieldValue(PFixField.FIELD_POSITION_ID));
        Intrinsics.checkExpressionValueIsNotNull(unnecessaryFieldValue, "fields.getUnnecessaryFie…Field.FIELD_POSITION_ID))");
        closePositionMessage.setPositionId(((Number) unnecessaryFieldValue).longValue());
        Object unnecessaryFieldValue2 = fields.getUnnecessaryFieldValue(PFixField.FIELD_OPEN_POSITION_ID,
                fields.getFieldValue(PFixField.FIELD_POSITION_ID));
        Intrinsics.checkExpressionValueIsNotNull(unnecessaryFieldValue2, "fields.getUnnecessaryFie…Field.FIELD_POSITION_ID))");
        closePositionMessage.setOpenPositionId(((Number) unnecessaryFieldValue2).longValue());
        // The date is required and, like the ids, is narrowed to long through Number, so a
        // non-numeric value fails the cast.
        Object required = fields.getFieldValue(PFixField.FIELD_DATE);
        Intrinsics.checkExpressionValueIsNotNull(required, "fields.getFieldValue(PFixField.FIELD_DATE)");
        closePositionMessage.setDate(((Number) required).longValue());
        return closePositionMessage;
    }
}
