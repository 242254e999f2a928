/*
 * Gives typed read access to an asset account's values held in a FieldSet. Each getter looks up
 * one PFixField key through getOrDefault with a null default and casts the stored object to the
 * type it declares, so a missing field reads as null. getAssetAccountId instead reads through
 * getFieldValue and unboxes to a primitive int. Nested entries under group id 54 come back as a
 * filtered list, and the constructor stamps every instance with tag 37.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.FieldSet;
import com.lorrerel.profinanceapi.field.PFixField;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Adds no storage of its own; every value lives in the inherited FieldSet and is only read here.
 */
public final class AssetAccountGroup extends FieldSet {
   /**
    * The cast is checked at run time, so a value stored under this key as some other type, such as
    * an Integer, throws ClassCastException instead of being converted; the getters below behave
    * the same way.
    */
   public final Double getAvailableFunds() {
      return (Double)this.getOrDefault(PFixField.FIELD_AVAILABLE_FUNDS, null);
   }

   public final Double getBalance() {
      return (Double)this.getOrDefault(PFixField.FIELD_BALANCE, null);
   }

   public final Double getBeginBalance() {
      return (Double)this.getOrDefault(PFixField.FIELD_BEGIN_BALANCE, null);
   }

   public final Double getBlockedForOrders() {
      return (Double)this.getOrDefault(PFixField.FIELD_BLOCKED_FOR_ORDERS, null);
   }

   public final Double getBlockedForPamm() {
      return (Double)this.getOrDefault(PFixField.FIELD_BLOCKED_FOR_PAMM, null);
   }

   public final Double getBlockedSum() {
      return (Double)this.getOrDefault(PFixField.FIELD_BLOCKED_SUM, null);
   }

   public final Double getCasheBalance() {
      return (Double)this.getOrDefault(PFixField.FIELD_CASH_BALANCE, null);
   }

   public final Double getCollateral() {
      return (Double)this.getOrDefault(PFixField.FIELD_COLLATERAL, null);
   }

   public final Double getCreditBalance() {
      return (Double)this.getOrDefault(PFixField.FIELD_CREDIT_BALANCE, null);
   }

   public final Double getDailyPnL() {
      return (Double)this.getOrDefault(PFixField.FIELD_DAILY_PNL, null);
   }

   public final Double getDeficiencyMargin() {
      return (Double)this.getOrDefault(PFixField.FIELD_DEFICIENCY_MARGIN, null);
   }

   public final Double getInitMargin() {
      return (Double)this.getOrDefault(PFixField.FIELD_INIT_MARGIN, null);
   }

   public final Double getInitialMarginWithoutWaived() {
      return (Double)this.getOrDefault(PFixField.FIELD_INITIAL_MARGIN_WITHOUT_WAIVED, null);
   }

   public final Double getMaintanceMargin() {
      return (Double)this.getOrDefault(PFixField.FIELD_MAINTENANCE_MARGIN, null);
   }

   public final Double getMarginBeforeWarning() {
      return (Double)this.getOrDefault(PFixField.FIELD_MARGIN_BEFORE_WARNING, null);
   }

   public final Double getOptionPremiumReq() {
      return (Double)this.getOrDefault(PFixField.FIELD_OPTION_PREMIUM_REQ, null);
   }

   public final Double getReservedBalance() {
      return (Double)this.getOrDefault(PFixField.FIELD_RESERVED_BALANCE, null);
   }

   public final Double getStockReq() {
      return (Double)this.getOrDefault(PFixField.FIELD_STOCK_REQ, null);
   }

   /**
    * Builds a new ArrayList on each call, so adding to or removing from the returned list does not
    * change the group held by the field set.
    */
   public final List<GroupForKeyValueGroupBean> getGroupForKeyValueGroupBean() {
      // Group id 54 may hold elements of any type, which is why the elements are only known as
      // Object until they are checked.
      List<?> groups = this.getGroup(54);
      List<GroupForKeyValueGroupBean> result;
      if(groups != null) {
         List<GroupForKeyValueGroupBean> filtered = new ArrayList<>();

         for(Object element : groups) {
            // Elements of other types are skipped, as are null elements, because instanceof is
            // false for null. A group holding two beans and one other object yields a list of two.
            if(element instanceof GroupForKeyValueGroupBean) {
               filtered.add((GroupForKeyValueGroupBean)element);
            }
         }

         result = filtered;
      } else {
         // A missing group gives an empty list rather than null, so callers can iterate the result
         // without a null check.
         result = CollectionsKt.emptyList();
      }

      return result;
   }

   public final Double getStocksLiquidity() {
      return (Double)this.getOrDefault(PFixField.FIELD_STOCKS_LIQUIDITY, null);
   }

   public final Double getSurplusMargin() {
      return (Double)this.getOrDefault(PFixField.FIELD_SURPLUS_MARGIN, null);
   }

   /**
    * Uses the Boolean wrapper so that an absent flag stays null, which callers can tell apart from
    * an explicit false.
    */
   public final Boolean isOvernightCoefficientsForWaCalculations() {
      return (Boolean)this.getOrDefault(PFixField.FIELD_OVERNIGHT_COEFFICIENTS_FOR_WA_CALCULATIONS, null);
   }

   public final Double getTodayFee() {
      return (Double)this.getOrDefault(PFixField.FIELD_TODAY_FEE, null);
   }

   public final Double getTradeAmount() {
      return (Double)this.getOrDefault(PFixField.FIELD_TRADE_AMOUNT, null);
   }

   /**
    * Lets FieldSet code create a blank object of this exact subclass; the constructor sets tag 37
    * on it, so the copy carries the same tag.
    */
   @Override
   public FieldSet createEmpty() {
      return (FieldSet)(new AssetAccountGroup());
   }

   /**
    * The value is cast to Number rather than Integer, so any numeric type is accepted: a Long 12
    * gives 12, and a Double 12.7 is truncated by intValue to 12. Returning a primitive int means a
    * null value cannot be returned; it would fail at the unboxing call.
    */
   public final int getAssetAccountId() {
      Object value = this.getFieldValue(PFixField.FIELD_ASSET_ID);
      return ((Number)value).intValue();
   }

   /**
    * The only Integer getter, so a count stored as a Long or Double under this key throws
    * ClassCastException rather than converting the way getAssetAccountId does.
    */
   public final Integer getTradesToday() {
      return (Integer)this.getOrDefault(PFixField.FIELD_TRADES_TODAY, null);
   }

   /**
    * This getter and those after it follow the same lookup pattern, each tied to its own key and
    * giving null when the key is absent.
    */
   public final Double getUnsettledCollateral() {
      return (Double)this.getOrDefault(PFixField.FIELD_UNSETTLED_COLLATERAL, null);
   }

   public final Double getUnsettledLoss() {
      return (Double)this.getOrDefault(PFixField.FIELD_UNSETTLED_LOSS, null);
   }

   public final Double getUnsettledLossAvailableForWithdrawal() {
      return (Double)this.getOrDefault(PFixField.FIELD_UNSETTLED_LOSS_AVAILABLE_FOR_WITHDRAWAL, null);
   }

   public final Double getUnsettledPositiveCashForStocks() {
      return (Double)this.getOrDefault(PFixField.FIELD_UNSETTLED_POSITIVE_CASH_FOR_STOCKS, null);
   }

   public final Double getUnsettledPositivePremium() {
      return (Double)this.getOrDefault(PFixField.FIELD_UNSETTLED_POSITIVE_PREMIUM, null);
   }

   public final Double getUnsettledPremiumFromOpenSell() {
      return (Double)this.getOrDefault(PFixField.FIELD_UNSETTLED_PREMIUM_FROM_OPEN_SELL, null);
   }

   public final Double getUnsettledProfit() {
      return (Double)this.getOrDefault(PFixField.FIELD_UNSETTLED_PROFIT, null);
   }

   public final Double getUnusedIntradayInitialMargin() {
      return (Double)this.getOrDefault(PFixField.FIELD_UNUSED_INTRADAY_INITIAL_MARGIN, null);
   }

   public final Double getUnusedPremiumFromOpenSell() {
      return (Double)this.getOrDefault(PFixField.FIELD_UNUSED_PREMIUM_FROM_OPEN_SELL, null);
   }

   public final Double getUnusedSettledCashForStocks() {
      return (Double)this.getOrDefault(PFixField.FIELD_UNUSED_SETTLED_CASH_FOR_STOCKS, null);
   }

   public final Double getUnusedSettledCollateral() {
      return (Double)this.getOrDefault(PFixField.FIELD_UNUSED_SETTLED_COLLATERAL, null);
   }

   public final Double getUnusedUnsetledNegativePremium() {
      return (Double)this.getOrDefault(PFixField.FIELD_UNUSED_UNSETTLED_NEGATIVE_PREMIUM, null);
   }

   public final Double getUnusedUnsettledNegativeCashForStocks() {
      return (Double)this.getOrDefault(PFixField.FIELD_UNUSED_UNSETTLED_NEGATIVE_CASH_FOR_STOCKS, null);
   }

   public final Double getUsedOvernightInitialMarginForIntraday() {
      return (Double)this.getOrDefault(PFixField.FIELD_USED_OVERNIGHT_INITIAL_MARGIN_FOR_INTRADAY, null);
   }

   public final Double getUsedPremiumFromOpenSell() {
      return (Double)this.getOrDefault(PFixField.FIELD_USED_PREMIUM_FROM_OPEN_SELL, null);
   }

   public final Double getUsedUnsettledNegativeCashForStocks() {
      return (Double)this.getOrDefault(PFixField.FIELD_USED_UNSETTLED_NEGATIVE_CASH_FOR_STOCKS, null);
   }

   public final Double getUsedUnsettledNegativePremium() {
      return (Double)this.getOrDefault(PFixField.FIELD_USED_UNSETTLED_NEGATIVE_PREMIUM, null);
   }

   public final Double getWarnMarginReq() {
      return (Double)this.getOrDefault(PFixField.FIELD_WARN_MARGIN_REQ, null);
   }

   public final Double getWithdrawableCashForStocks() {
      return (Double)this.getOrDefault(PFixField.FIELD_WITHDRAWABLE_CASH_FOR_STOCKS, null);
   }

   public final Double getWithdrawalUnsettledCollateral() {
      return (Double)this.getOrDefault(PFixField.FIELD_WITHDRAWAL_UNSETTLED_COLLATERAL, null);
   }

   public final Double getWithdrowableUnsettledPnL() {
      return (Double)this.getOrDefault(PFixField.FIELD_WITHDRAWABLE_UNSETTLED_PNL, null);
   }

   /**
    * The tag is set in the constructor, so instances built directly and those built through
    * createEmpty both carry 37.
    */
   public AssetAccountGroup() {
      this.setTag(37);
   }
}
