package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.field.FieldSet;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.group.MamGroupEntry;
import com.lorrerel.profinanceapi.pfix.messages.MamGroupMessage;
import com.lorrerel.profinanceapi.pfix.messages.Message;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   mv = {1, 1, 15},
   d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\u0018\u00002\u00020\u0001B\u0005¢\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0016¨\u0006\u0007"},
   d2 = {"Lcom/lorrerel/profinanceapi/pfix/coder/MamGroupMessageDecoder;", "Lcom/lorrerel/profinanceapi/pfix/coder/AbstractMessageDecoder;", "()V", "decode", "Lcom/lorrerel/profinanceapi/pfix/messages/Message;", "fields", "Lcom/lorrerel/profinanceapi/pfix/field/PFixFieldSet;", "ProfinanceApi_release"}
)
public final class MamGroupMessageDecoder implements AbstractMessageDecoder {
   @Override
   public Message decode(FieldSet fields) {
      Intrinsics.checkParameterIsNotNull(fields, "fields");
      MamGroupMessage mamGroupMessage = new MamGroupMessage();
      Object value = fields.getRequired(PFixField.FIELD_ACTIVATE_MAM_FEE);
      Intrinsics.checkExpressionValueIsNotNull(value, "fields.getFieldValue(PFi…d.FIELD_ACTIVATE_MAM_FEE)");
      mamGroupMessage.setActivateMamFee(((Boolean)value).booleanValue());
      value = fields.getRequired(PFixField.FIELD_ID);
      Intrinsics.checkExpressionValueIsNotNull(value, "fields.getFieldValue(PFixField.FIELD_ID)");
      mamGroupMessage.setId(((Number)value).longValue());
      value = fields.getRequired(PFixField.FIELD_COUNTER_ACCOUNT_ID);
      Intrinsics.checkExpressionValueIsNotNull(value, "fields.getFieldValue(PFi…FIELD_COUNTER_ACCOUNT_ID)");
      mamGroupMessage.setCounterAccountId(((Number)value).intValue());
      value = fields.getRequired(PFixField.FIELD_USER_ID);
      Intrinsics.checkExpressionValueIsNotNull(value, "fields.getFieldValue(PFixField.FIELD_USER_ID)");
      mamGroupMessage.setUserId(((Number)value).intValue());
      value = fields.getRequired(PFixField.FIELD_ASSET_ID);
      Intrinsics.checkExpressionValueIsNotNull(value, "fields.getFieldValue(PFixField.FIELD_ASSET_ID)");
      mamGroupMessage.setAssetId(((Number)value).intValue());
      // group 42 holds one field set per MAM account entry
      List groups = fields.getGroup(42);
      if (groups != null) {
         Iterator iterator = groups.iterator();

         while(true) {
            while(iterator.hasNext()) {
               Object item = iterator.next();
               FieldSet fieldSet = (FieldSet)item;
               MamGroupEntry entry = new MamGroupEntry();
               Object entryValue = fieldSet.getRequired(PFixField.FIELD_MAM_ACCOUNT_MANAGEMENT_FEE_TYPE);
               Intrinsics.checkExpressionValueIsNotNull(entryValue, "fieldSet.getFieldValue(P…OUNT_MANAGEMENT_FEE_TYPE)");
               entry.setManagementFeeType(((Number)entryValue).byteValue());
               entryValue = fieldSet.getRequired(PFixField.FIELD_ACCOUNT_ID);
               Intrinsics.checkExpressionValueIsNotNull(entryValue, "fieldSet.getFieldValue(PFixField.FIELD_ACCOUNT_ID)");
               entry.setAccountId(((Number)entryValue).intValue());
               entryValue = fieldSet.getRequired(PFixField.FIELD_MAM_ACCOUNT_MANAGEMENT_FEE);
               Intrinsics.checkExpressionValueIsNotNull(entryValue, "fieldSet.getFieldValue(P…M_ACCOUNT_MANAGEMENT_FEE)");
               entry.setAccountManagementFee(((Number)entryValue).doubleValue());
               entryValue = fieldSet.getRequired(PFixField.FIELD_MAM_ACCOUNT_PERFORMANCE_FEE);
               Intrinsics.checkExpressionValueIsNotNull(entryValue, "fieldSet.getFieldValue(P…_ACCOUNT_PERFORMANCE_FEE)");
               entry.setAccountPerformanceFee(((Number)entryValue).doubleValue());
               ((Map)mamGroupMessage.getGroups()).put(entry.getKey(), entry);
            }

            return (Message)mamGroupMessage;
         }
      } else {
         return (Message)mamGroupMessage;
      }
   }
}
