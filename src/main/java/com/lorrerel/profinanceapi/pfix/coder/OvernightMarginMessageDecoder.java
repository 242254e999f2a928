package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.field.FieldSet;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.OvernightMarginMessage;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   mv = {1, 1, 15},
   d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\u0018\u00002\u00020\u0001B\u0005¢\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0016¨\u0006\u0007"},
   d2 = {"Lcom/lorrerel/profinanceapi/pfix/coder/OvernightMarginMessageDecoder;", "Lcom/lorrerel/profinanceapi/pfix/coder/AbstractMessageDecoder;", "()V", "decode", "Lcom/lorrerel/profinanceapi/pfix/messages/Message;", "fields", "Lcom/lorrerel/profinanceapi/pfix/field/PFixFieldSet;", "ProfinanceApi_release"}
)
public final class OvernightMarginMessageDecoder implements AbstractMessageDecoder {
   @Override
   public Message decode(FieldSet fields) {
      Intrinsics.checkParameterIsNotNull(fields, "fields");
      OvernightMarginMessage overnightMarginMessage = new OvernightMarginMessage();
      Object value = fields.getOrDefault(PFixField.FIELD_ACCOUNT_ID, -1);
      Intrinsics.checkExpressionValueIsNotNull(value, "fields.getUnnecessaryFie…eld.FIELD_ACCOUNT_ID, -1)");
      overnightMarginMessage.setAccountId(((Number)value).intValue());
      value = fields.getOrDefault(PFixField.FIELD_SEQUANCE_ID, -1L);
      Intrinsics.checkExpressionValueIsNotNull(value, "fields.getUnnecessaryFie…d.FIELD_SEQUANCE_ID, -1L)");
      overnightMarginMessage.setSequenceId(((Number)value).longValue());
      value = fields.getOrDefault(PFixField.FIELD_DATE, 0L);
      Intrinsics.checkExpressionValueIsNotNull(value, "fields.getUnnecessaryFie…PFixField.FIELD_DATE, 0L)");
      overnightMarginMessage.setDate(((Number)value).longValue());
      value = fields.getOrDefault(PFixField.FIELD_AVAILABLE_FUNDS, 0.0D);
      Intrinsics.checkExpressionValueIsNotNull(value, "fields.getUnnecessaryFie…ELD_AVAILABLE_FUNDS, 0.0)");
      overnightMarginMessage.setAvailableFunds(((Number)value).doubleValue());
      value = fields.getOrDefault(PFixField.FIELD_MAINTANCE_MARGIN, 0.0D);
      Intrinsics.checkExpressionValueIsNotNull(value, "fields.getUnnecessaryFie…LD_MAINTANCE_MARGIN, 0.0)");
      overnightMarginMessage.setMaintenanceMargin(((Number)value).doubleValue());
      return (Message)overnightMarginMessage;
   }
}
