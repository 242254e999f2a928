/*
 * Decodes a field set into a TradeMessage. The trade id is read without a default. The trade
 * operation defaults to BUY, and every other field is optional and left null when absent. Once its
 * own fields are set, the message is passed with the same field set to the inherited
 * updateMarketOperation.
 */
package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.models.enums.TradeOperation;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.TradeMessage;

public final class TradeMessageDecoder
        extends MarketOperationDecoder {
    @Override
    public Message decode(PFixFieldSet fieldSet) {
        TradeMessage tradeMessage = new TradeMessage();
        Object tradeId = fieldSet.getFieldValue(PFixField.FIELD_TRADE_ID);
        // A null trade id throws NullPointerException from the cast-and-unbox.
        tradeMessage.setTradeId(((Number) tradeId).longValue());
        tradeMessage.setOrderId(fieldSet.getUnnecessaryField(PFixField.FIELD_ORDER_ID, null));
        tradeMessage.setPositionId(fieldSet.getUnnecessaryField(PFixField.FIELD_POSITION_ID, null));
        // An absent operation defaults to the byte of BUY's ordinal before being converted by
        // fromByte.
        Byte tradeOperation = fieldSet.getUnnecessaryField(PFixField.FIELD_TRADE_OPERATION,
                Byte.valueOf((byte) TradeOperation.BUY.ordinal()));
        TradeOperation.TradeOperationCompanion companion = TradeOperation.Companion;
        tradeMessage.setTradeOperation(companion.fromByte(tradeOperation.byteValue()));
        Boolean isOpen = fieldSet.getUnnecessaryField(PFixField.FIELD_IS_OPEN, null);
        // When the flag is absent, the position effect is not set at all.
        if (isOpen != null) {
            // true maps to 0, false to 1
            tradeMessage.setPositionEffect(isOpen.booleanValue() ? Integer.valueOf(0) : Integer.valueOf(1));
        }
        tradeMessage.setPrice(fieldSet.getUnnecessaryField(PFixField.FIELD_PRICE, null));
        tradeMessage.setAmount(fieldSet.getUnnecessaryField(PFixField.FIELD_AMOUNT, null));
        tradeMessage.setAccountId(fieldSet.getUnnecessaryField(PFixField.FIELD_ACCOUNT_ID, null));
        tradeMessage.setTime(fieldSet.getUnnecessaryField(PFixField.FIELD_TIME, null));
        Object exchange = fieldSet.getUnnecessaryField(PFixField.FIELD_EXCHANGE, null);
        tradeMessage.setExchange((String) exchange);
        tradeMessage.setComment(fieldSet.getUnnecessaryField(PFixField.FIELD_COMMENT, null));
        tradeMessage.setExternalTradeId(fieldSet.getUnnecessaryField(PFixField.FIELD_EXTERNAL_TRADE_ID, null));
        tradeMessage.setExternalOrderId(fieldSet.getUnnecessaryField(PFixField.FIELD_EXTERNAL_ORDER_ID, null));
        tradeMessage.setProfit(fieldSet.getUnnecessaryField(PFixField.FIELD_PROFIT, null));
        Double commission = fieldSet.getUnnecessaryField(PFixField.FIELD_COMMISSION, null);
        // a non-zero commission arrives with the opposite sign
        Double signedCommission = commission != null && commission.doubleValue() != 0.0
                ? Double.valueOf(commission.doubleValue() * -1) : commission;
        // For example, 1.5 becomes -1.5. 0.0 is kept rather than multiplied into -0.0, and null
        // stays null.
        tradeMessage.setCommission(signedCommission);
        // Runs after all trade-specific fields are set, reading from the same field set.
        this.updateMarketOperation(tradeMessage, fieldSet);
        return tradeMessage;
    }

}
