/*
 * Decodes a field set into a TradeSessionStatusMessage. The id, name, allowed order types and
 * allowed operations are read without defaults. The only-position-count flag defaults to false
 * when absent.
 */
package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.TradeSessionStatusMessage;

public final class TradeSessionStatusMessageDecoder
        implements AbstractMessageDecoder {
    @Override
    public Message decode(PFixFieldSet fieldSet) {
        TradeSessionStatusMessage tradeSessionStatusMessage = new TradeSessionStatusMessage();
        Object id = fieldSet.getFieldValue(PFixField.FIELD_ID);
        // A null id throws NullPointerException on unboxing. The string fields are plain casts, so
        // a null value there stays null.
        tradeSessionStatusMessage.setId(((Number) id).longValue());
        tradeSessionStatusMessage.setName((String) fieldSet.getFieldValue(PFixField.FIELD_NAME));
        Object allowedOrderTypes = fieldSet.getFieldValue(PFixField.FIELD_SESSION_ALLOWED_ORDER_TYPES);
        tradeSessionStatusMessage.setAllowedOrderTypes((String) allowedOrderTypes);
        Object allowedOperations = fieldSet.getFieldValue(PFixField.FIELD_SESSION_ALLOWED_OPERATIONS);
        tradeSessionStatusMessage.setAllowedOperations((String) allowedOperations);
        Object onlyPositionCount = fieldSet.getUnnecessaryField(PFixField.FIELD_ONLY_POSITION_COUNT, Boolean.valueOf(false));
        // The default of false keeps the unboxing from failing when the flag is missing.
        tradeSessionStatusMessage.setOnlyPositionCount(((Boolean) onlyPositionCount).booleanValue());
        return tradeSessionStatusMessage;
    }

}
