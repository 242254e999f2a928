package com.lorrerel.profinanceapi.boxes;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import com.lorrerel.profinanceapi.models.records.MarketOperation;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;

import java.util.Comparator;

@Metadata(mv = {1, 1, 15},
    d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0018\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00022\u0006\u0010\u0007\u001a\u00020\u0002H\u0016\u00a8\u0006\b", d2 = {"Lcom/lorrerel/profinanceapi/models/boxes/MarketOperationNameDateComparator;",
    "Ljava/util/Comparator;", "Lcom/lorrerel/profinanceapi/models/records/MarketOperation;", "()V",
    "compare", "", "lp", "rp", "ProfinanceApi_release"})
public final class MarketOperationNameDateComparator implements Comparator {

  // Orders by symbol name, then by date with the newest first.
  public int compareOperations(MarketOperation lp, MarketOperation rp) {
    Intrinsics.checkParameterIsNotNull(lp, "lp");
    Intrinsics.checkParameterIsNotNull(rp, "rp");
    SymbolInfo leftSymbol = lp.getSymbolInfo();
    String leftName;
    if (leftSymbol == null || (leftName = leftSymbol.getName()) == null) {
      leftName = "";
    }

    SymbolInfo rightSymbol = rp.getSymbolInfo();
    String rightName;
    if (rightSymbol == null || (rightName = rightSymbol.getName()) == null) {
      rightName = "";
    }

    int res = leftName.compareTo(rightName);
    if (res != 0) {
      return res;
    } else {
      return rp.getDate().compareTo(lp.getDate());
    }
  }

  @Override
  public int compare(Object o1, Object o2) {
    return this.compareOperations((MarketOperation) o1, (MarketOperation) o2);
  }
}
