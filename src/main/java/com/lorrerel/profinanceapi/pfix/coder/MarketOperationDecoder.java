package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.models.enums.ProductType;
import com.lorrerel.profinanceapi.field.FieldSet;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.messages.BaseMessage;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   mv = {1, 1, 15},
   d1 = {"\u0000\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\b&\u0018\u00002\u00020\u0001B\u0005¢\u0006\u0002\u0010\u0002J\u0016\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b¨\u0006\t"},
   d2 = {"Lcom/lorrerel/profinanceapi/pfix/coder/MarketOperationDecoder;", "Lcom/lorrerel/profinanceapi/pfix/coder/SymbolIDDecoder;", "()V", "updateMarketOperation", "", "marketOperationMessage", "Lcom/lorrerel/profinanceapi/pfix/messages/MarketOperationMessage;", "fields", "Lcom/lorrerel/profinanceapi/pfix/field/PFixFieldSet;", "ProfinanceApi_release"}
)
public abstract class MarketOperationDecoder extends SymbolIDDecoder {
   public final void updateMarketOperation(BaseMessage marketOperationMessage, FieldSet fields) {
      Intrinsics.checkParameterIsNotNull(marketOperationMessage, "marketOperationMessage");
      Intrinsics.checkParameterIsNotNull(fields, "fields");
      marketOperationMessage.setAccountId(fields.getOrDefault(PFixField.FIELD_ACCOUNT_ID, null));
      marketOperationMessage.setOrderId(fields.getOrDefault(PFixField.FIELD_OPERATION_ORDER_ID, null));
      marketOperationMessage.setPrice(fields.getOrDefault(PFixField.FIELD_OPERATION_PRICE, null));
      marketOperationMessage.setQuantity(fields.getOrDefault(PFixField.FIELD_OPERATION_QUANTITY, null));
      marketOperationMessage.setLimitPrice(fields.getOrDefault(PFixField.FIELD_LIMIT_PRICE, null));
      marketOperationMessage.setStopPrice(fields.getOrDefault(PFixField.FIELD_STOP_PRICE, null));
      Byte value = fields.getOrDefault(PFixField.FIELD_ORDER_SIDE, null);
      if (value != null) {
         marketOperationMessage.setOrderSide(Integer.valueOf(value.byteValue()));
      }

      value = fields.getOrDefault(PFixField.FIELD_TIME_IN_FORCE, null);
      if (value != null) {
         marketOperationMessage.setTimeInForce(Integer.valueOf(value.byteValue()));
      }

      value = fields.getOrDefault(PFixField.FIELD_OPERATION_TYPE, null);
      if (value != null) {
         marketOperationMessage.setType(Integer.valueOf(value.byteValue()));
      }

      value = fields.getOrDefault(PFixField.FIELD_PRODUCT_TYPE, null);
      if (value != null && ProductType.values().length > value) {
         marketOperationMessage.setProductType(ProductType.values()[value]);
      }

      marketOperationMessage.setSymbolId(this.generateSymbolID(fields));
   }
}
