/*
 * Builds the display items shown for one symbol from configured lists of quote info field names.
 * The constructor reads five pipe-separated string resources once and splits each into an ordered
 * list of names. Each getter walks one list, maps every name to a QuoteInfoType through
 * QuoteInfoType.Companion.fromString, and asks the shared QuoteInfoMaker to build an item for the
 * symbol. One getter instead takes its types from the account session's option master settings at
 * call time, so its result follows settings changes without rebuilding this object.
 */
package com.lorrerel.core.processors;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.core.models.data.SingleKeyItem;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.utils.extensions.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** A class that prepares the quote info fields for each case. */
public final class PrepareQuoteInfoFields {

  /**
   * Shared by every getter; for each field type it decides what item, if any, is produced for the
   * symbol.
   */
  private final QuoteInfoMaker quoteInfoMaker;

  /**
   * Read once at construction, so a new instance is needed to pick up different resource values.
   */
  private final List<String> chartQuoteInfoFields;
  private final List<String> indicesQuoteInfoFields;
  private final List<String> alertsQuoteInfoFields;
  private final List<String> optionMasterHeaderInfoFields;
  private final List<String> optionMasterOptionInfoFields;

  public PrepareQuoteInfoFields(Context context, QuoteInfoMaker quoteInfoMaker) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(quoteInfoMaker, "quoteInfoMaker");

    this.quoteInfoMaker = quoteInfoMaker;
    String string = context.getString(R.string.default_chart_quote_info);
    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…default_chart_quote_info)");
    // Splits on every '|' with no limit, keeping order, duplicates and empty segments: "A||B"
    // gives three names, the middle one empty, and it then goes to fromString like any other name.
    this.chartQuoteInfoFields = StringsKt.split(string, new char[]{'|'}, false, 0);

    string = context.getString(R.string.default_indices_quote_info);
    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…fault_indices_quote_info)");
    this.indicesQuoteInfoFields = StringsKt.split(string, new char[]{'|'}, false, 0);

    string = context.getString(R.string.default_alert_info_item);
    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri….default_alert_info_item)");
    this.alertsQuoteInfoFields = StringsKt.split(string, new char[]{'|'}, false, 0);

    string = context.getString(R.string.default_option_master_header_info_item);
    Intrinsics.checkExpressionValueIsNotNull(
        string, "context.getString(R.stri…_master_header_info_item)");
    this.optionMasterHeaderInfoFields =
        StringsKt.split(string, new char[]{'|'}, false, 0);

    string = context.getString(R.string.default_option_master_chart_option_info_item);
    Intrinsics.checkExpressionValueIsNotNull(
        string, "context.getString(R.stri…r_chart_option_info_item)");
    this.optionMasterOptionInfoFields =
        StringsKt.split(string, new char[]{'|'}, false, 0);
  }

  public final List<KeyItem> getChartQuoteInfoFields(SymbolInfo symbolInfo) {
    Intrinsics.checkParameterIsNotNull(symbolInfo, "symbolInfo");
    // Items keep the order of the names in the resource string, and a fresh list is built on each
    // call.
    List list = new ArrayList();
    Iterator it = this.chartQuoteInfoFields.iterator();
    while (it.hasNext()) {
      ListUtils.addIfNotNull(
          list,
          this.quoteInfoMaker.createItem(
              QuoteInfoType.Companion.fromString((String) it.next()), symbolInfo.getSymbol()));
    }
    return list;
  }

  public final List<KeyItem> getIndicesQuoteInfoFields(SymbolInfo symbolInfo) {
    Intrinsics.checkParameterIsNotNull(symbolInfo, "symbolInfo");
    List list = new ArrayList();
    Iterator it = this.indicesQuoteInfoFields.iterator();
    while (it.hasNext()) {
      ListUtils.addIfNotNull(
          list,
          this.quoteInfoMaker.createItem(
              QuoteInfoType.Companion.fromString((String) it.next()), symbolInfo.getSymbol()));
    }
    return list;
  }

  /**
   * Same walk as the chart getter, driven by the alert resource list.
   */
  public final List<KeyItem> getAlertsQuoteInfoFields(SymbolInfo symbolInfo) {
    Intrinsics.checkParameterIsNotNull(symbolInfo, "symbolInfo");
    List list = new ArrayList();
    Iterator it = this.alertsQuoteInfoFields.iterator();
    while (it.hasNext()) {
      ListUtils.addIfNotNull(
          list,
          this.quoteInfoMaker.createItem(
              QuoteInfoType.Companion.fromString((String) it.next()), symbolInfo.getSymbol()));
    }
    return list;
  }

  /**
   * Same walk, driven by the option master header resource list.
   */
  public final List<KeyItem> getOptionMasterHeaderInfoFields(SymbolInfo symbolInfo) {
    Intrinsics.checkParameterIsNotNull(symbolInfo, "symbolInfo");
    List list = new ArrayList();
    Iterator it = this.optionMasterHeaderInfoFields.iterator();
    while (it.hasNext()) {
      ListUtils.addIfNotNull(
          list,
          this.quoteInfoMaker.createItem(
              QuoteInfoType.Companion.fromString((String) it.next()), symbolInfo.getSymbol()));
    }
    return list;
  }

  public final List<KeyItem> getOptionMasterOptionInfoFields(SymbolInfo symbolInfo) {
    Intrinsics.checkParameterIsNotNull(symbolInfo, "symbolInfo");
    List list = new ArrayList();
    // Unlike the resource-driven getters, these types come from the current account session
    // settings, so two calls can return different fields.
    for (QuoteInfoType quoteInfoType :
        AppSession.AccountSession.getOptionMasterSettings().getOptionInfoTypes()) {
      ListUtils.addIfNotNull(
          list, this.quoteInfoMaker.createItem(quoteInfoType, symbolInfo.getSymbol()));
    }
    return list;
  }

  /**
   * Builds items from the option master option resource list rather than from the session settings
   * used by getOptionMasterOptionInfoFields.
   */
  public final List<KeyItem> getOptionMasterFields(SymbolInfo symbolInfo) {
    Intrinsics.checkParameterIsNotNull(symbolInfo, "symbolInfo");
    Collection<KeyItem> collection = new ArrayList<>();
    for (String field : this.optionMasterOptionInfoFields) {
      SingleKeyItem item =
          this.quoteInfoMaker.createItem(
              QuoteInfoType.Companion.fromString(field), symbolInfo.getSymbol());
      // createItem can return null for a field, and such fields are skipped rather than added as
      // null entries.
      if (item != null) {
        collection.add(item);
      }
    }
    // Copies the collected items into a new mutable list for the caller.
    return CollectionsKt.toMutableList(collection);
  }
}
