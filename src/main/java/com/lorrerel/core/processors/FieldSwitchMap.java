/*
 * Holds a lookup table that turns a PositionDataField into a small fixed case number for switch
 * statements. The table is filled once in the static initializer when the class loads, and readers
 * index it with the field's ordinal().
 */
package com.lorrerel.core.processors;

public final class FieldSwitchMap {
   /**
    * Sized to the number of PositionDataField constants, so every ordinal is a valid index; a
    * constant not assigned below keeps the default 0, which matches none of the case numbers.
    */
   public static final int[] $SwitchMap$com$lorrerel$core$models$processors$PositionField = new int[PositionDataField.values().length];

   static {
      // Case numbers 1 to 19 follow this listing order, not the enum's declaration order, so any
      // switch reading this table must use the same numbers for the same fields.
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionDataField.NET_PL.ordinal()] = 1;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionDataField.GROSS_PL.ordinal()] = 2;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionDataField.QUANTITY.ordinal()] = 3;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionDataField.SIDE_QUANTITY.ordinal()] = 4;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionDataField.FULL_SYMBOL_NAME.ordinal()] = 5;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionDataField.FEE.ordinal()] = 6;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionDataField.DATE_TIME.ordinal()] = 7;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionDataField.CURRENT_PRICE.ordinal()] = 8;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionDataField.OPEN_PRICE.ordinal()] = 9;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionDataField.STOP_LOSS.ordinal()] = 10;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionDataField.STOP_LOSS_LIMIT.ordinal()] = 11;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionDataField.TAKE_PROFFIT.ordinal()] = 12;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionDataField.POS_ID.ordinal()] = 13;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionDataField.SWAPS.ordinal()] = 14;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionDataField.ACCOUNT.ordinal()] = 15;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionDataField.MAM_GROUP_ID.ordinal()] = 16;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionDataField.PRODUCT_TYPE.ordinal()] = 17;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionDataField.TRADING_EXCHANGE.ordinal()] = 18;
      $SwitchMap$com$lorrerel$core$models$processors$PositionField[PositionDataField.SIDE.ordinal()] = 19;
   }
}
