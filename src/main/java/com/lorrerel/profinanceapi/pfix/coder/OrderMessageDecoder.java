package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.models.enums.OrderStatus;
import com.lorrerel.profinanceapi.models.enums.PriceOffsetType;
import com.lorrerel.profinanceapi.field.FieldSet;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.messages.BaseMessage;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.OrderMessage;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   mv = {1, 1, 15},
   d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\u0018\u00002\u00020\u0001B\u0005¢\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0016¨\u0006\u0007"},
   d2 = {"Lcom/lorrerel/profinanceapi/pfix/coder/OrderMessageDecoder;", "Lcom/lorrerel/profinanceapi/pfix/coder/MarketOperationDecoder;", "()V", "decode", "Lcom/lorrerel/profinanceapi/pfix/messages/Message;", "fields", "Lcom/lorrerel/profinanceapi/pfix/field/PFixFieldSet;", "ProfinanceApi_release"}
)
public final class OrderMessageDecoder extends MarketOperationDecoder {
   @Override
   public Message decode(FieldSet fields) {
      Intrinsics.checkParameterIsNotNull(fields, "fields");
      OrderMessage orderMessage = new OrderMessage();
      this.updateMarketOperation((BaseMessage)orderMessage, fields);
      orderMessage.setOrderId(fields.getOrDefault(PFixField.FIELD_ORDER_ID, null));
      orderMessage.setOrderPrice(fields.getOrDefault(PFixField.FIELD_PRICE, null));
      orderMessage.setOrderQuantity(fields.getOrDefault(PFixField.FIELD_QUANTITY, null));
      orderMessage.setStopLoss(fields.getOrDefault(PFixField.FIELD_STOP_LOSS, null));
      orderMessage.setTakeProfit(fields.getOrDefault(PFixField.FIELD_TAKE_PROFIT, null));
      orderMessage.setExpiration(fields.getOrDefault(PFixField.FIELD_EXPIRATION, null));
      orderMessage.setFilledQuantity(fields.getOrDefault(PFixField.FIELD_FILLED_QUANTITY, null));
      orderMessage.setOrderType(fields.getOrDefault(PFixField.FIELD_ORDER_TYPE, null));
      orderMessage.setValue(fields.getOrDefault(PFixField.FIELD_VALUE, null));
      orderMessage.setLimit(fields.getOrDefault(PFixField.FIELD_LIMIT, null));
      orderMessage.setVolume(fields.getOrDefault(PFixField.FIELD_VOLUME, null));
      orderMessage.setEntryPrice(fields.getOrDefault(PFixField.FIELD_TRIGGER_PRICE, null));
      orderMessage.setPriceOffset(fields.getOrDefault(PFixField.FIELD_PRICE_OFFSET, null));
      orderMessage.setTrailingStop(fields.getOrDefault(PFixField.FIELD_TRAILING_STOP, null));
      orderMessage.setDuration(fields.getOrDefault(PFixField.FIELD_DURATION, null));
      orderMessage.setMaxSlippage(fields.getOrDefault(PFixField.FIELD_MAX_SLIPPAGE, null));
      orderMessage.setExitPrice(fields.getOrDefault(PFixField.FIELD_EXIT_PRICE, null));
      orderMessage.setCreationTime(fields.getOrDefault(PFixField.FIELD_CREATION_TIME, null));
      orderMessage.setCommission(fields.getOrDefault(PFixField.FIELD_COMMISSION, null));
      orderMessage.setModificationTime(fields.getOrDefault(PFixField.FIELD_MODIFICATION_TIME, null));
      orderMessage.setExecutionTime(fields.getOrDefault(PFixField.FIELD_EXECUTION_TIME, null));
      orderMessage.setGroupId(fields.getOrDefault(PFixField.FIELD_GROUP_ID, null));
      orderMessage.setMagic(fields.getOrDefault(PFixField.FIELD_MAGIC, null));
      orderMessage.setCommissionStatus(fields.getOrDefault(PFixField.FIELD_COMMISSION_STATUS, null));
      Byte value = fields.getOrDefault(PFixField.FIELD_SIDE, null);
      if (value != null) {
         orderMessage.setSide(Integer.valueOf(value.byteValue()));
      }

      value = fields.getOrDefault(PFixField.FIELD_ORDER_TIME_IN_FORCE, null);
      if (value != null) {
         orderMessage.setOrderTimeInForce(Integer.valueOf(value.byteValue()));
      }

      Integer slippage = fields.getOrDefault(PFixField.FIELD_SLIPPAGE, null);
      if (slippage != null) {
         orderMessage.setSlippage(Integer.valueOf(slippage.intValue()));
      }

      value = fields.getOrDefault(PFixField.FIELD_PRICE_TYPE, null);
      if (value != null && Intrinsics.compare(value.byteValue(), PriceOffsetType.values().length) < 0) {
         orderMessage.setPriceType(PriceOffsetType.values()[value]);
      }

      value = fields.getOrDefault(PFixField.FIELD_SECONDARY_PRICE_TYPE, null);
      if (value != null && Intrinsics.compare(value.byteValue(), PriceOffsetType.values().length) < 0) {
         orderMessage.setSecondaryPriceType(PriceOffsetType.values()[value]);
      }

      value = fields.getOrDefault(PFixField.FIELD_ORDER_STATUS, null);
      if (value != null && Intrinsics.compare(value.byteValue(), OrderStatus.values().length) < 0) {
         orderMessage.setOrderStatus(OrderStatus.values()[value]);
      }

      return (Message)orderMessage;
   }
}
