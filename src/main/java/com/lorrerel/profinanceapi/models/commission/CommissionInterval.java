package com.lorrerel.profinanceapi.models.commission;

/**
 * One amount range of a commission module ([from, to), to = -1 for no upper bound) with the
 * commission value of each position action that the plan sets for it.
 */
public final class CommissionInterval {
   private final int from;
   private final int to;
   private Object buy;
   private Object sell;
   private Object shortValue;
   private Object open;
   private Object close;
   private Object all;

   public CommissionInterval(int from, int to) {
      this.from = from;
      this.to = to;
   }

   public final int getFrom() {
      return this.from;
   }

   public final int getTo() {
      return this.to;
   }

   public final void setBuy(Object buy) {
      this.buy = buy;
   }

   public final void setSell(Object sell) {
      this.sell = sell;
   }

   public final void setShort(Object shortValue) {
      this.shortValue = shortValue;
   }

   public final void setOpen(Object open) {
      this.open = open;
   }

   public final void setClose(Object close) {
      this.close = close;
   }

   public final void setAll(Object all) {
      this.all = all;
   }
}
