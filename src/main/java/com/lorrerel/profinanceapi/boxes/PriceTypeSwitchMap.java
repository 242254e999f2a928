/*
 * Maps each PriceType constant to a fixed case number from 1 to 5, so code can switch on those
 * numbers instead of on the enum; the table is filled once, when the class is first loaded.
 */
package com.lorrerel.profinanceapi.boxes;

import com.lorrerel.profinanceapi.models.enums.PriceType;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15})
public final class PriceTypeSwitchMap {
   // Indexed by ordinal and sized to every constant, so any constant not set below reads 0.
   public static final int[] $SwitchMap$com$lorrerel$profinanceapi$models$enums$PriceType = new int[PriceType.values().length];

   static {
      $SwitchMap$com$lorrerel$profinanceapi$models$enums$PriceType[PriceType.BID.ordinal()] = 1;
      $SwitchMap$com$lorrerel$profinanceapi$models$enums$PriceType[PriceType.BID_ASK.ordinal()] = 2;
      $SwitchMap$com$lorrerel$profinanceapi$models$enums$PriceType[PriceType.LIMEN.ordinal()] = 3;
      $SwitchMap$com$lorrerel$profinanceapi$models$enums$PriceType[PriceType.ASK.ordinal()] = 4;
      $SwitchMap$com$lorrerel$profinanceapi$models$enums$PriceType[PriceType.NOT_FIXED.ordinal()] = 5;
   }
}
