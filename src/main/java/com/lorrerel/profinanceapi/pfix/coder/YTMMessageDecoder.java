package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.YTMMessage;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0016\u00a8\u0006\u0007", d2 = {"Lcom/lorrerel/profinanceapi/pfix/coder/YTMMessageDecoder;", "Lcom/lorrerel/profinanceapi/pfix/coder/AbstractMessageDecoder;", "()V", "decode", "Lcom/lorrerel/profinanceapi/pfix/messages/Message;", "fields", "Lcom/lorrerel/profinanceapi/pfix/field/PFixFieldSet;", "ProfinanceApi_release"})
public final class YTMMessageDecoder implements AbstractMessageDecoder {
   @Override
   public Message decode(PFixFieldSet fields) {
      YTMMessage message = new YTMMessage();
      Object instrumentId = fields.getUnnecessaryFieldValue(PFixField.FIELD_INSTRUMENT_ID, null);
      if (instrumentId != null) message.setInstrumentId(((Number) instrumentId).intValue());
      Object routeId = fields.getUnnecessaryFieldValue(PFixField.FIELD_ROUTE_ID, null);
      if (routeId != null) message.setRouteId(((Number) routeId).intValue());
      Object ytm = fields.getUnnecessaryFieldValue(PFixField.FIELD_YTM, null);
      if (ytm != null) message.setYtm(((Number) ytm).floatValue());
      return message;
   }
}
