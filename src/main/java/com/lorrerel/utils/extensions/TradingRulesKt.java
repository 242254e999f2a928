package com.lorrerel.utils.extensions;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.profinanceapi.group.VariableTickGroupBean;
import com.lorrerel.profinanceapi.models.enums.ProductType;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.RiskPlanEntry;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.utils.FormatUtil;
import com.lorrerel.profinanceapi.utils.Utils;
import com.lorrerel.profinanceapi.utils.DoubleUtils;
import com.lorrerel.profinanceapi.utils.collections.IntSparseMap;
import com.lorrerel.utils.ProductTypeFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

@Metadata(
   mv = {1, 1, 15},
   d1 = {"\0D\n\0\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0010\u0006\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\u001a\u0012\u0010\u000b\u001a\u00020\f*\u00020\u00022\u0006\u0010\r\u001a\u00020\u000e\u001a\u001a\u0010\u000f\u001a\u00020\u0010*\u00020\u00022\u0006\u0010\u0011\u001a\u00020\u00102\u0006\u0010\u0012\u001a\u00020\u000e\u001a\u0012\u0010\u0013\u001a\u00020\u000e*\u00020\u00022\u0006\u0010\u0014\u001a\u00020\u000e\u001a\u0012\u0010\u0015\u001a\u00020\f*\u00020\u00022\u0006\u0010\r\u001a\u00020\u000e\u001a\"\u0010\u0016\u001a\u001a\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00010\u0018\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000e0\u00180\u0017*\u00020\u0002\u001a*\u0010\u0019\u001a\u001a\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00010\u0018\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000e0\u00180\u0017*\u00020\u00022\u0006\u0010\u0014\u001a\u00020\u000e\u001a\u001a\u0010\u001a\u001a\u00020\u0006*\u00020\u00022\u0006\u0010\u0014\u001a\u00020\u000e2\u0006\u0010\u001b\u001a\u00020\u000e\u001a\f\u0010\u001c\u001a\u0004\u0018\u00010\u001d*\u00020\u0002\u001a\u0012\u0010\u001e\u001a\u00020\u001f*\u00020\u00022\u0006\u0010 \u001a\u00020\u001f\u001a\u0012\u0010\u001e\u001a\u00020\f*\u00020\u00022\u0006\u0010 \u001a\u00020\f\u001a4\u0010!\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\"\u001a\u00020\u001f2\u0006\u0010#\u001a\u00020\u00062\u0006\u0010$\u001a\u00020\u000e2\u0006\u0010\u0011\u001a\u00020\u00102\b\b\u0002\u0010%\u001a\u00020\u0006\"\u0015\u0010\0\u001a\u00020\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0003\u0010\u0004\"\u0015\u0010\u0005\u001a\u00020\u0006*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0005\u0010\u0007\"\u0015\u0010\b\u001a\u00020\u0006*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\b\u0010\u0007\"\u0015\u0010\t\u001a\u00020\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\n\u0010\u0004\u00a8\u0006&"},
   d2 = {"defaultTrStopPrice", "", "Lcom/lorrerel/profinanceapi/models/records/SymbolInfo;", "getDefaultTrStopPrice", "(Lcom/lorrerel/profinanceapi/models/records/SymbolInfo;)Ljava/lang/String;", "isAllowDeliveryTradingMode", "", "(Lcom/lorrerel/profinanceapi/models/records/SymbolInfo;)Z", "isAllowIntradayTradingMode", "spread", "getSpread", "getBeginPrice", "", "side", "", "getCheckedProductType", "Lcom/lorrerel/profinanceapi/models/enums/EProductType;", "productType", "accountId", "getDefaultPriorityTif", "orderType", "getMarketPrice", "getOrderTypesArray", "Lkotlin/Pair;", "Ljava/util/ArrayList;", "getTifArray", "isAvailableTif", "orderTif", "maxExpireDay", "Ljava/util/Date;", "roundPrice", "Ljava/math/BigDecimal;", "price", "validateVolumeToString", "volume", "showAmountInLots", "accountID", "isCheckMinMax", "app_ExampleRelease"}
)
public final class TradingRulesKt {
   // Order type 100 is checked against the stop-limit (4) TIF rules.
   public static final boolean isAvailableTif(SymbolInfo $receiver, int orderType, int orderTif) {
      return orderType == 100 ? $receiver.getTifRules().getAvailability()[4][orderTif] : $receiver.getTifRules().getAvailability()[orderType][orderTif];
   }

   // Returns the first TIF available for the order type in priority order, or 1 if none is.
   public static final int getDefaultPriorityTif(SymbolInfo $receiver, int orderType) {
      boolean[] rule = orderType == 100 ? $receiver.getTifRules().getAvailability()[4] : $receiver.getTifRules().getAvailability()[orderType];
      Integer priorityTif = null;
      Iterator<Integer> iterator = CollectionsKt.listOf(new Integer[]{1, 2, 4, 3, 5, 9}).iterator();

      while(iterator.hasNext()) {
         Integer element = iterator.next();
         if (rule[element]) {
            priorityTif = element;
            break;
         }
      }

      return priorityTif != null ? priorityTif : 1;
   }

   public static final double getBeginPrice(SymbolInfo $receiver, int side) {
      boolean useAsk;
      if (side == 0) {
         useAsk = !Double.isNaN($receiver.getQuote().getAsk());
      } else {
         useAsk = Double.isNaN($receiver.getQuote().getBid());
      }

      double price;
      if (useAsk) {
         price = $receiver.getQuote().getAsk();
      } else {
         price = $receiver.getQuote().getBid();
      }

      if (Double.isNaN(price)) {
         price = $receiver.getQuote().getLast();
      }

      if (Double.isNaN(price)) {
         price = $receiver.getDefaultTickGroup().getPointSize();
      }

      return price;
   }

   public static final double getMarketPrice(SymbolInfo $receiver, int side) {
      boolean useAsk;
      if (side == 1) {
         useAsk = !Double.isNaN($receiver.getQuote().getAsk());
      } else {
         useAsk = Double.isNaN($receiver.getQuote().getBid());
      }

      double price;
      if (useAsk) {
         price = $receiver.getQuote().getAsk();
      } else {
         price = $receiver.getQuote().getBid();
      }

      if (Double.isNaN(price)) {
         price = $receiver.getQuote().getLast();
      }

      if (Double.isNaN(price)) {
         price = $receiver.getDefaultTickGroup().getPointSize();
      }

      return price;
   }

   public static final double roundPrice(SymbolInfo $receiver, double price) {
      return FormatUtil.roundToStep(price, $receiver.getTickGroup(price).getPointSize());
   }

   public static final BigDecimal roundPrice(SymbolInfo $receiver, BigDecimal price) {
      VariableTickGroupBean tickGroup = $receiver.getTickGroupForPrice(price);
      BigDecimal step;
      if (tickGroup != null) {
         double pointSize = tickGroup.getPointSize();
         step = new BigDecimal(String.valueOf(pointSize));
      } else {
         step = BigDecimal.ONE;
      }

      return FormatUtil.roundingToTickSize(price, step);
   }

   public static final Pair<ArrayList<String>, ArrayList<Integer>> getOrderTypesArray(SymbolInfo $receiver) {
      ArrayList<String> orderTypes = new ArrayList<>();
      ArrayList<Integer> intArray = new ArrayList<>();
      Account account = AppSession.AccountSession.getInstance().getAccount();
      if ($receiver.isOrderTypeAvailable(1, account)) {
         orderTypes.add(StringManager.INSTANCE.getString(R.string.or_type_market));
         intArray.add(1);
      }

      if ($receiver.isOrderTypeAvailable(3, account)) {
         orderTypes.add(StringManager.INSTANCE.getString(R.string.or_type_limit));
         intArray.add(3);
      }

      boolean stop = $receiver.isOrderTypeAvailable(2, account);
      if (!AppSession.AccountSession.isStopOrderSupported() & stop) {
         orderTypes.add(StringManager.INSTANCE.getString(R.string.or_type_stop));
         intArray.add(2);
      }

      boolean stopLimit = $receiver.isOrderTypeAvailable(4, account);
      if (stopLimit) {
         // The stop entry is offered as order type 100 under the stop-limit availability.
         if (AppSession.AccountSession.isStopOrderSupported()) {
            orderTypes.add(StringManager.INSTANCE.getString(R.string.or_type_stop));
            intArray.add(100);
         }

         orderTypes.add(StringManager.INSTANCE.getString(R.string.or_type_stoplimit));
         intArray.add(4);
      }

      if ($receiver.isOrderTypeAvailable(5, account)) {
         orderTypes.add(StringManager.INSTANCE.getString(R.string.or_type_trailingstop));
         intArray.add(5);
      }

      return new Pair<>(orderTypes, intArray);
   }

   public static final Pair<ArrayList<String>, ArrayList<Integer>> getTifArray(SymbolInfo $receiver, int orderType) {
      ArrayList<String> tifs = new ArrayList<>();
      ArrayList<Integer> intArray = new ArrayList<>();
      boolean[] rule = orderType == 100 ? $receiver.getTifRules().getAvailability()[4] : $receiver.getTifRules().getAvailability()[orderType];
      if (rule[1]) {
         tifs.add(ProductTypeFormatter.INSTANCE.getTifName(1));
         intArray.add(1);
      }

      if (rule[2]) {
         tifs.add(ProductTypeFormatter.INSTANCE.getTifName(2));
         intArray.add(2);
      }

      if (rule[3]) {
         tifs.add(ProductTypeFormatter.INSTANCE.getTifName(3));
         intArray.add(3);
      }

      if (rule[5]) {
         tifs.add(ProductTypeFormatter.INSTANCE.getTifName(5));
         intArray.add(5);
      }

      if (rule[4]) {
         tifs.add(ProductTypeFormatter.INSTANCE.getTifName(4));
         intArray.add(4);
      }

      if (rule[9]) {
         tifs.add(ProductTypeFormatter.INSTANCE.getTifName(9));
         intArray.add(9);
      }

      return new Pair<>(tifs, intArray);
   }

   public static final Date maxExpireDay(SymbolInfo $receiver) {
      return !$receiver.isExpiryAllowed() && !$receiver.isGoodTillDateAllowed() ? null : $receiver.getMaxExpireDate();
   }

   public static final String getSpread(SymbolInfo $receiver) {
      return !DoubleUtils.isValid($receiver.getQuote().getBid()) || !DoubleUtils.isValid($receiver.getQuote().getAsk()) ? "-" : String.valueOf($receiver.normalize($receiver.getQuote().getAsk()) - $receiver.normalize($receiver.getQuote().getBid()));
   }

   // Falls back to the first product type of the account's risk plans, if any, when the given one is not among them.
   public static final ProductType getCheckedProductType(SymbolInfo $receiver, ProductType productType, int accountId) {
      ArrayList<ProductType> availableProductType = new ArrayList<>();
      IntSparseMap<RiskPlanEntry> riskPlans = $receiver.getRiskPlans(accountId);
      if (riskPlans == null) {
         riskPlans = new IntSparseMap<>();
      }

      int size = riskPlans.size();

      for(int i = 0; i < size; ++i) {
         availableProductType.add(ProductType.Companion.fromValue(riskPlans.valueAt(i).getProductType()));
      }

      if (!availableProductType.isEmpty() && !availableProductType.contains(productType)) {
         productType = CollectionsKt.first(availableProductType);
      }

      return productType;
   }

   // Defaults isCheckMinMax to true when bit 16 of the mask is set.
   public static String validateVolumeToString$default(SymbolInfo symbolInfo, BigDecimal volume, boolean showAmountInLots, int accountID, ProductType productType, boolean isCheckMinMax, int mask, Object marker) {
      if ((mask & 16) != 0) {
         isCheckMinMax = true;
      }

      return validateVolumeToString(symbolInfo, volume, showAmountInLots, accountID, productType, isCheckMinMax);
   }

   public static final String validateVolumeToString(SymbolInfo $receiver, BigDecimal volume, boolean showAmountInLots, int accountID, ProductType productType, boolean isCheckMinMax) {
      String formatted = FormatUtil.formatQuantityForInstrument(Utils.INSTANCE.validateVolume(volume, $receiver, showAmountInLots, accountID, productType, isCheckMinMax), $receiver);
      return formatted;
   }

   public static final String getDefaultTrStopPrice(SymbolInfo $receiver) {
      return AppSession.AccountSession.isTrailingStopEnabled() ? $receiver.getDefaultTickGroup().getPointSizeStr() : "1";
   }

   public static final boolean isAllowIntradayTradingMode(SymbolInfo $receiver) {
      IntSparseMap<RiskPlanEntry> riskPlans = $receiver.getRiskPlans(AppSession.AccountSession.getInstance().getAccount().getId());
      return (riskPlans != null ? riskPlans.get(1) : null) != null;
   }

   public static final boolean isAllowDeliveryTradingMode(SymbolInfo $receiver) {
      IntSparseMap<RiskPlanEntry> riskPlans = $receiver.getRiskPlans(AppSession.AccountSession.getInstance().getAccount().getId());
      return (riskPlans != null ? riskPlans.get(2) : null) != null;
   }
}
