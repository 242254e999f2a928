package com.lorrerel.profinanceapi.models.commission;

/** The position action a commission value applies to; the ordinal is the group's action field. */
public enum PositionAction {
   BUY,
   SELL,
   SHORT,
   OPEN,
   CLOSE,
   ALL
}
