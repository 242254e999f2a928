/*
 * Reads one account operation out of a decoded field set into a new PFixAccountOperationMessage,
 * field by field, and returns it. Each numeric field is cast to Number and then narrowed, so the
 * wire may carry any numeric width for it.
 */
package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.PFixAccountOperationMessage;

import java.util.Date;

/**
 * Decodes an account operation (a deposit, withdrawal or fee); dates travel as milliseconds.
 * The operation and account ids are required.
 */
public final class AccountOperationMessageDecoder implements AbstractMessageDecoder {
    @Override
    public Message decode(PFixFieldSet fields) {
        PFixAccountOperationMessage message = new PFixAccountOperationMessage();
        // getRequired is used only for the id and the account id. Every other field passes a
        // fallback: -1 for a missing counter id, and 0 for the operation and product type.
        message.setId(((Number) fields.getRequired(PFixField.FIELD_ID)).longValue());
        message.setAccountID(((Number) fields.getRequired(PFixField.FIELD_ACCOUNT_ID)).intValue());
        message.setCounterID(((Number) fields.getOrDefault(PFixField.FIELD_COUNTER_ID, -1L)).longValue());
        message.setOperationType(((Number) fields.getOrDefault(PFixField.FIELD_OPERATION_TYPE, 0)).intValue());
        message.setProductType(((Number) fields.getOrDefault(PFixField.FIELD_PRODUCT_TYPE, 0)).intValue());
        // Amount and balance stay null when the fallback null comes back, instead of becoming 0.0.
        Number amount = fields.getOrDefault(PFixField.FIELD_AMOUNT, null);
        message.setAmount(amount != null ? amount.doubleValue() : null);
        Number balance = fields.getOrDefault(PFixField.FIELD_BALANCE, null);
        message.setBalance(balance != null ? balance.doubleValue() : null);
        message.setComment(fields.getOrDefault(PFixField.FIELD_COMMENT, null));
        message.setCurrency(fields.getOrDefault(PFixField.FIELD_CURRENCY, null));
        message.setCreatedAt(toDate(fields.getOrDefault(PFixField.FIELD_CREATED_TIME, null)));
        message.setSettlementDate(toDate(fields.getOrDefault(PFixField.FIELD_SETTLEMENT_DATE, null)));
        return message;
    }

    /**
     * A null passes through as null. Otherwise the number is taken as epoch milliseconds, so
     * 86400000 gives a Date one day after the epoch.
     */
    private static Date toDate(Number millis) {
        return millis != null ? new Date(millis.longValue()) : null;
    }
}
