package com.lorrerel.profinanceapi.models.commission;

import com.lorrerel.profinanceapi.pfix.group.CommissionGroupBean;
import com.lorrerel.profinanceapi.group.CommissionValueGroupBean;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

@Metadata(
        mv = {1, 1, 15},
        d1 = {"\0F\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\f\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u001e\u001a\u00020\u001f2\u0006\u0010 \u001a\u00020!J\u001d\u0010\"\u001a\u00020\u001f2\u0006\u0010#\u001a\u00020\u000b2\u0006\u0010$\u001a\u00020\u0012H\0\u00a2\u0006\u0002\b%J\r\u0010&\u001a\u00020\u001fH\0\u00a2\u0006\u0002\b'J\u0006\u0010\u000e\u001a\u00020\u000fJ\u0006\u0010\u0010\u001a\u00020\u000fJ%\u0010(\u001a\u00020\u000f2\u0006\u0010$\u001a\u00020\u00122\u0006\u0010)\u001a\u00020\u00042\u0006\u0010*\u001a\u00020\u0004H\0\u00a2\u0006\u0002\b+J\u0006\u0010,\u001a\u00020\u001fR\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001a\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\nX\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0017\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\u00120\n\u00a2\u0006\b\n\0\u001a\u0004\b\u0013\u0010\rR\u001a\u0010\u0014\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0015\u0010\u0006\"\u0004\b\u0016\u0010\bR\u001a\u0010\u0017\u001a\b\u0012\u0004\u0012\u00020\u00040\u0018X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0019\u0010\u001aR\u001a\u0010\u001b\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001c\u0010\u0006\"\u0004\b\u001d\u0010\b\u00a8\u0006-"},
        d2 = {"Lcom/lorrerel/profinanceapi/models/commission/CommissionModule;", "", "()V", "assetID", "", "getAssetID", "()I", "setAssetID", "(I)V", "commissionValueGroupBeans", "Ljava/util/ArrayList;", "Lcom/lorrerel/profinanceapi/pfix/group/CommissionValueGroupBean;", "getCommissionValueGroupBeans$ProfinanceApi_release", "()Ljava/util/ArrayList;", "hasBuySellShort", "", "hasOpenClose", "intervals", "Lcom/lorrerel/profinanceapi/models/commission/CommissionInterval;", "getIntervals", "paymentType", "getPaymentType", "setPaymentType", "positions", "Ljava/util/TreeSet;", "getPositions$ProfinanceApi_release", "()Ljava/util/TreeSet;", "typeID", "getTypeID", "setTypeID", "addCommissionGroup", "", "comGrpBean", "Lcom/lorrerel/profinanceapi/pfix/group/CommissionGroupBean;", "addPrices", "grpBean", "comInterval", "addPrices$ProfinanceApi_release", "fillIntervals", "fillIntervals$ProfinanceApi_release", "isAmountInCondition", "from", "to", "isAmountInCondition$ProfinanceApi_release", "reproductionByBudding", "ProfinanceApi_release"}
)
public final class CommissionModule {
   private int assetID;
   private int typeID;
   private int paymentType;
   private final ArrayList<CommissionValueGroupBean> commissionValueGroupBeans = new ArrayList<>();
   private final TreeSet<Integer> positions = new TreeSet<>();
   private boolean hasBuySellShort;
   private boolean hasOpenClose;
   private final ArrayList<CommissionInterval> intervals = new ArrayList<>();
   private Object commissionTypeName;
   private Object currency;

   public final int getAssetID() {
      return this.assetID;
   }

   public final void setAssetID(int assetID) {
      this.assetID = assetID;
   }

   public final void addCommissionGroup(CommissionGroupBean comGrpBean) {
      Intrinsics.checkParameterIsNotNull(comGrpBean, "comGrpBean");
      Iterator<CommissionValueGroupBean> iterator = comGrpBean.getCommissionValueGroupBeans().iterator();

      while(iterator.hasNext()) {
         CommissionValueGroupBean it = iterator.next();
         int amountFrom = it.getAmountFrom();
         if (amountFrom != 0) {
            this.positions.add(amountFrom);
         }

         this.commissionValueGroupBeans.add(it);
      }

   }

   public final int getTypeID() {
      return this.typeID;
   }

   public final void setTypeID(int typeID) {
      this.typeID = typeID;
   }

   public final void setCommissionTypeName(Object commissionTypeName) {
      this.commissionTypeName = commissionTypeName;
   }

   public final void setCurrency(Object currency) {
      this.currency = currency;
   }

   public final int getPaymentType() {
      return this.paymentType;
   }

   public final void setPaymentType(int paymentType) {
      this.paymentType = paymentType;
   }

   public final ArrayList<CommissionInterval> getIntervals() {
      return this.intervals;
   }

   public final boolean hasBuySellShort() {
      return this.hasBuySellShort;
   }

   public final boolean hasOpenClose() {
      return this.hasOpenClose;
   }

   public final void addPrices$ProfinanceApi_release(CommissionValueGroupBean grpBean, CommissionInterval comInterval) {
      Intrinsics.checkParameterIsNotNull(grpBean, "grpBean");
      Intrinsics.checkParameterIsNotNull(comInterval, "comInterval");
      byte action = grpBean.getAction();
      if (PositionAction.BUY.ordinal() == action) {
         this.hasBuySellShort = true;
         comInterval.setBuy(grpBean.getValue());
      } else if (PositionAction.SELL.ordinal() == action) {
         this.hasBuySellShort = true;
         comInterval.setSell(grpBean.getValue());
      } else if (PositionAction.SHORT.ordinal() == action) {
         this.hasBuySellShort = true;
         comInterval.setShort(grpBean.getValue());
      } else if (PositionAction.OPEN.ordinal() == action) {
         this.hasOpenClose = true;
         comInterval.setOpen(grpBean.getValue());
      } else if (PositionAction.CLOSE.ordinal() == action) {
         this.hasOpenClose = true;
         comInterval.setClose(grpBean.getValue());
      } else if (PositionAction.ALL.ordinal() == action) {
         comInterval.setAll(grpBean.getValue());
      }

   }

   // True when the range [from, to] covers the interval; -1 stands for an open upper bound.
   public final boolean isAmountInCondition$ProfinanceApi_release(CommissionInterval comInterval, int from, int to) {
      Intrinsics.checkParameterIsNotNull(comInterval, "comInterval");
      return from <= comInterval.getFrom() && (to == -1 || comInterval.getTo() != -1 && to >= comInterval.getTo());
   }

   public final void fillIntervals$ProfinanceApi_release() {
      int from = 0;

      int to;
      for(Iterator<Integer> iterator = this.positions.iterator(); iterator.hasNext(); from = to) {
         Integer position = iterator.next();
         ArrayList<CommissionInterval> intervals = this.intervals;
         Intrinsics.checkExpressionValueIsNotNull(position, "position");
         to = position;
         intervals.add(new CommissionInterval(from, to));
      }

      this.intervals.add(new CommissionInterval(from, -1));
   }

   public final void reproductionByBudding() {
      this.fillIntervals$ProfinanceApi_release();
      Iterator<CommissionValueGroupBean> beanIterator = this.commissionValueGroupBeans.iterator();

      while(beanIterator.hasNext()) {
         CommissionValueGroupBean grpBean = beanIterator.next();
         Iterator<CommissionInterval> intervalIterator = this.intervals.iterator();

         while(intervalIterator.hasNext()) {
            CommissionInterval comInterval = intervalIterator.next();
            Intrinsics.checkExpressionValueIsNotNull(comInterval, "comInterval");
            if (this.isAmountInCondition$ProfinanceApi_release(comInterval, grpBean.getAmountFrom(), grpBean.getAmountTo())) {
               Intrinsics.checkExpressionValueIsNotNull(grpBean, "grpBean");
               this.addPrices$ProfinanceApi_release(grpBean, comInterval);
            }
         }
      }

   }
}
