/*
 * Decodes a field set into an InstrumentMessage holding the instrument id, the trade session
 * status id and the instrument name. Both ids default to -1 when absent. Any exception while
 * reading is logged, and the partly filled message is still returned.
 */
package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.InstrumentMessage;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.managers.logger.ILoggerManager;

public final class TradeInstrumentMessageDecoder
        implements AbstractMessageDecoder {
    @Override
    public Message decode(PFixFieldSet fieldSet) {
        InstrumentMessage instrumentMessage = new InstrumentMessage();
        // Setters run in order, so an exception at one field leaves it and every later field unset
        // on the returned message.
        try {
            Object instrumentId = fieldSet.getUnnecessaryField(PFixField.FIELD_TRADABLE_INSTRUMENT_ID, Long.valueOf(-1));
            // Casting to Number accepts any boxed numeric type the field set holds, not just Long.
            instrumentMessage.setInstrumentId(((Number) instrumentId).longValue());
            Object statusId = fieldSet.getUnnecessaryField(PFixField.FIELD_TRADE_SESSION_STATUS_ID, Integer.valueOf(-1));
            instrumentMessage.setTradeSessionStatusId(((Number) statusId).intValue());
            instrumentMessage.setInstrumentName((String) fieldSet.getFieldValue(PFixField.FIELD_INSTRUMENT_NAME));
        }
        catch (Exception e) {
            ILoggerManager errorLogger = ServerApi.Companion.getLogger();
            String message = e.getLocalizedMessage();
            // getLocalizedMessage may return null, so an empty string is logged instead.
            if (message == null) {
                message = "";
            }
            errorLogger.error("InstrumentMsgDecoder", message);
        }
        return instrumentMessage;
    }
}
