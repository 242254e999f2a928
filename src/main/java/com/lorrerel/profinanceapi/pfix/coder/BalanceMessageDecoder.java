package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.BalanceMessage;
import com.lorrerel.profinanceapi.pfix.messages.Message;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0016\u00a8\u0006\u0007", d2 = {"Lcom/lorrerel/profinanceapi/pfix/coder/BalanceMessageDecoder;", "Lcom/lorrerel/profinanceapi/pfix/coder/AbstractMessageDecoder;", "()V", "decode", "Lcom/lorrerel/profinanceapi/pfix/messages/Message;", "fields", "Lcom/lorrerel/profinanceapi/pfix/field/PFixFieldSet;", "ProfinanceApi_release"})
public final class BalanceMessageDecoder implements AbstractMessageDecoder {
   @Override
   public Message decode(PFixFieldSet fields) {
      BalanceMessage message = new BalanceMessage();
      message.setBalance((float) ((Number) fields.getFieldValue(PFixField.FIELD_BALANCE)).doubleValue());
      message.setProjectedBalance((float) ((Number) fields.getFieldValue(PFixField.FIELD_PROJECTED_BALANCE)).doubleValue());
      Object userId = fields.getFieldValue(PFixField.FIELD_USER_ID);
      message.setUserId(((Number) userId).intValue());
      return message;
   }
}
