package com.lorrerel.core.processors;

public final class FieldSwitchMap {
   public static final int[] $SwitchMap$com$lorrerel$core$models$processors$PositionField = new int[PositionField.values().length];

   static {
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionField.NET_PL.ordinal()] = 1;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionField.GROSS_PL.ordinal()] = 2;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionField.QUANTITY.ordinal()] = 3;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionField.SIDE_QUANTITY.ordinal()] = 4;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionField.FULL_SYMBOL_NAME.ordinal()] = 5;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionField.FEE.ordinal()] = 6;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionField.DATE_TIME.ordinal()] = 7;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionField.CURRENT_PRICE.ordinal()] = 8;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionField.OPEN_PRICE.ordinal()] = 9;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionField.STOP_LOSS.ordinal()] = 10;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionField.STOP_LOSS_LIMIT.ordinal()] = 11;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionField.TAKE_PROFFIT.ordinal()] = 12;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionField.POS_ID.ordinal()] = 13;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionField.SWAPS.ordinal()] = 14;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionField.ACCOUNT.ordinal()] = 15;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionField.MAM_GROUP_ID.ordinal()] = 16;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionField.PRODUCT_TYPE.ordinal()] = 17;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionField.TRADING_EXCHANGE.ordinal()] = 18;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionField.SIDE.ordinal()] = 19;
   }
}
