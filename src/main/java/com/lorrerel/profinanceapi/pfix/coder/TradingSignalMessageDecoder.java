package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.models.enums.PriceOffsetType;
import com.lorrerel.profinanceapi.models.enums.ProductType;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.TradingSignalMessage;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0016\u00a8\u0006\u0007", d2 = {"Lcom/lorrerel/profinanceapi/pfix/coder/TradingSignalMessageDecoder;", "Lcom/lorrerel/profinanceapi/pfix/coder/AbstractMessageDecoder;", "()V", "decode", "Lcom/lorrerel/profinanceapi/pfix/messages/Message;", "fields", "Lcom/lorrerel/profinanceapi/pfix/field/PFixFieldSet;", "ProfinanceApi_release"})
public final class TradingSignalMessageDecoder implements AbstractMessageDecoder {
   @Override
   public Message decode(PFixFieldSet fields) {
      TradingSignalMessage message = new TradingSignalMessage();
      message.setTradingSignalId(fields.getUnnecessaryFieldValue(PFixField.FIELD_TRADING_SIGNAL_ID, null));
      message.setTradingSystemId(fields.getUnnecessaryFieldValue(PFixField.FIELD_TRADING_SYSTEM_ID, null));
      message.setTitle(fields.getUnnecessaryFieldValue(PFixField.FIELD_TRADING_SIGNAL_TITLE, null));
      message.setStatus(fields.getUnnecessaryFieldValue(PFixField.FIELD_TRADING_SIGNAL_STATUS, null));
      message.setQuantity(fields.getUnnecessaryFieldValue(PFixField.FIELD_QUANTITY, null));
      message.setExpirationDate(fields.getUnnecessaryFieldValue(PFixField.FIELD_TRADING_SIGNAL_EXPIRATION_DATE, null));
      message.setCreationDate(fields.getUnnecessaryFieldValue(PFixField.FIELD_TRADING_SIGNAL_CREATION_DATE, null));
      Byte productType = fields.getUnnecessaryFieldValue(PFixField.FIELD_PRODUCT_TYPE, null);
      // Product type values outside the known range are dropped
      message.setProductType(productType != null && productType.byteValue() < ProductType.values().length ? ProductType.values()[productType.byteValue()] : null);
      Byte orderType = fields.getUnnecessaryFieldValue(PFixField.FIELD_ORDER_TYPE, null);
      message.setOrderType(orderType != null ? Integer.valueOf(orderType.byteValue()) : null);
      Byte side = fields.getUnnecessaryFieldValue(PFixField.FIELD_SIDE, null);
      message.setSide(side != null ? Integer.valueOf(side.byteValue()) : null);
      Byte validity = fields.getUnnecessaryFieldValue(PFixField.FIELD_VALIDITY, null);
      message.setValidity(validity != null ? Integer.valueOf(validity.byteValue()) : null);
      message.setAttachment(fields.getUnnecessaryFieldValue(PFixField.FIELD_TRADING_SIGNAL_ATTACHMENT, null));
      message.setPrice(fields.getUnnecessaryFieldValue(PFixField.FIELD_PRICE, null));
      message.setStopPrice(fields.getUnnecessaryFieldValue(PFixField.FIELD_STOP_PRICE, null));
      message.setSlPrice(fields.getUnnecessaryFieldValue(PFixField.FIELD_SL_PRICE, null));
      message.setTrailingOffset(fields.getUnnecessaryFieldValue(PFixField.FIELD_TRAILING_OFFSET, null));
      Byte slPriceType = fields.getUnnecessaryFieldValue(PFixField.FIELD_SL_PRICE_TYPE, null);
      message.setSlPriceType(slPriceType == null ? null : PriceOffsetType.values()[slPriceType.byteValue()]);
      message.setTpPrice(fields.getUnnecessaryFieldValue(PFixField.FIELD_TP_PRICE, null));
      message.setField(PFixField.FIELD_PRICE_TYPE, fields.getUnnecessaryFieldValue(PFixField.FIELD_PRICE_TYPE, null));
      Byte tpPriceType = fields.getUnnecessaryFieldValue(PFixField.FIELD_TP_PRICE_TYPE, null);
      message.setTpPriceType(tpPriceType == null ? null : PriceOffsetType.values()[tpPriceType.byteValue()]);
      Object routeId = fields.getFieldValue(PFixField.FIELD_ROUTE_ID);
      int routeIdValue = ((Number) routeId).intValue();
      Object tradableInstrumentId = fields.getFieldValue(PFixField.FIELD_TRADABLE_INSTRUMENT_ID);
      long tradableInstrumentIdValue = ((Number) tradableInstrumentId).longValue();
      // Mask 12 leaves the third and fourth constructor arguments at their defaults
      message.setSymbolId(new SymbolID(routeIdValue, tradableInstrumentIdValue, false, -1));
      message.setDate(fields.getUnnecessaryFieldValue(PFixField.FIELD_DATE, null));
      message.setDescription(fields.getUnnecessaryFieldValue(PFixField.FIELD_TRADING_SIGNAL_DESCRIPTION, null));
      Object notSeen = fields.getUnnecessaryFieldValue(PFixField.FIELD_TRADING_SIGNAL_NOT_SEEN, Boolean.valueOf(false));
      message.setNotSeen(((Boolean) notSeen).booleanValue());
      return message;
   }
}
