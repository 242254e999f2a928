/*
 * Builds the labelled values shown for orders and trades in an orders panel with working, filled
 * and book views, plus the field list for modifying an order. The constructor reads seven
 * pipe-separated string resources once and turns each token into a TradeData or OrderData field,
 * so the layouts come from resources rather than code. Table getters take the field at a column
 * index from a "visible" list and pass it, with the trade or order, to TradeInfoMaker or
 * OrderInfoMaker. Detail getters run every field of a "full info" list through the same makers,
 * skip null results and then apply spans. The field lists are never reassigned after construction,
 * so only a new instance picks up different resources.
 */
package com.lorrerel.core.processors;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.core.models.data.SingleKeyItem;
import com.lorrerel.profinanceapi.models.records.MarketOperation;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.models.records.Trade;
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage;
import com.lorrerel.utils.enums.OrdersPanelType;
import com.lorrerel.utils.extensions.ListUtils;
import com.lorrerel.utils.extensions.ThemeUtils;
import com.lorrerel.utils.KeyItemUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Prepare orders values
 */
public final class PrepareOrderFields {
    /**
     * Used both for string resources and for theme colour lookups; the constructor reads from it
     * before any field list exists.
     */
    private final Context context;
    private final TradeInfoMaker tradeInfoMaker;
    private final OrderInfoMaker orderInfoMaker;
    /**
     * Field lists in resource order; a list position is the column index that the table getters
     * and getOrderTableColumnTitle use.
     */
    private final List<TradeData> mOrderFilledVisibleInfo;
    private final List<OrderData> mOrderWorkingVisibleInfo;
    private final List<OrderData> mOrderBookVisibleInfo;
    /**
     * Despite the "Hide" names, these three lists are filled from the "full info" resources and
     * feed the detail getters.
     */
    private final List<TradeData> mOrderFilledHideInfo;
    private final List<OrderData> mOrderWorkingHideInfo;
    private final List<OrderData> mOrderBookHideInfo;
    /**
     * Fields for the modify view; getOrderModifyInfoFields may leave TIF out for some routes.
     */
    private final List<OrderData> mOrderModifyInfoFields;
    
    /**
     * getOrNull returns null for any index outside the list, negative or too large, so with five
     * visible fields a fieldNumber of 7 falls through to an empty SingleKeyItem; a null from the
     * maker gives the same result, and callers never receive null.
     */
    public final KeyItem getOrderFilledTableColumnValue(final int fieldNumber, final Trade trade) {
        final TradeData tradeData = CollectionsKt.getOrNull(this.mOrderFilledVisibleInfo, fieldNumber);
        if (tradeData != null) {
            final KeyItem field = this.tradeInfoMaker.makeKeyItem(tradeData, trade);
            if (field != null) {
                return field;
            }
        }
        return (KeyItem) new SingleKeyItem();
    }
    
    /**
     * Same lookup as the filled table, but over the working list with OrderInfoMaker.
     */
    public final KeyItem getOrderWorkingTableColumnValue(final int fieldNumber, final Order order) {
        final OrderData orderData = CollectionsKt.getOrNull(this.mOrderWorkingVisibleInfo, fieldNumber);
        if (orderData != null) {
            final KeyItem field = this.orderInfoMaker.makeKeyItem(orderData, order);
            if (field != null) {
                return field;
            }
        }
        return (KeyItem) new SingleKeyItem();
    }
    
    /**
     * The key is the localized side label, and the value is a triangle glyph with a themed colour;
     * the view ids let the cell be told apart as buy or sell.
     */
    public final KeyItem getSideArrow(final MarketOperation trade) {
        final SingleKeyItem keyItem = new SingleKeyItem();
        String string = this.context.getString(R.string.pl_side);
        keyItem.setKey(string);
        keyItem.setKeyId(R.id.id_position_side_id_key);
        // Any operation whose isSell is false gets the buy arrow and the long colour.
        if (trade.isSell()) {
            keyItem.setValue("\u25BC ");
            keyItem.setValueId(R.id.id_side_sell);
            keyItem.setValueColor(ThemeUtils.getColorFromAttr(this.context, R.attr.color_market_operation_short, null, false, 6, null));
        } else {
            keyItem.setValue("\u25B2 ");
            keyItem.setValueId(R.id.id_side_buy);
            keyItem.setValueColor(ThemeUtils.getColorFromAttr(this.context, R.attr.color_market_operation_long, null, false, 6, null));
        }
        return (KeyItem)keyItem;
    }
    
    /**
     * Indexes the same lists as the value getters, so a column's title and its values come from
     * the same field; an index with no field gives an empty title instead of an exception.
     */
    public final String getOrderTableColumnTitle(final OrdersPanelType ordersPanelType, final int columnNumber) {
        switch (ordersPanelType) {
            case WORKING: {
                final OrderData fieldData = CollectionsKt.getOrNull(this.mOrderWorkingVisibleInfo, columnNumber);
                if (fieldData != null) {
                    // The field itself carries the string resource id of its title.
                    final String string = this.context.getString(fieldData.getStrResId());
                    return string;
                }
                return "";
            }
            case FILLED: {
                final TradeData fieldData2 = CollectionsKt.getOrNull(this.mOrderFilledVisibleInfo, columnNumber);
                if (fieldData2 != null) {
                    final String string2 = this.context.getString(fieldData2.getStrResId());
                    return string2;
                }
                return "";
            }
            case BOOK: {
                final OrderData fieldData3 = CollectionsKt.getOrNull(this.mOrderBookVisibleInfo, columnNumber);
                if (fieldData3 != null) {
                    final String string3 = this.context.getString(fieldData3.getStrResId());
                    return string3;
                }
                return "";
            }
            // Reached for any OrdersPanelType constant other than the three handled above; a null
            // panel type fails earlier, at the switch itself.
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }
    
    /**
     * Builds the expanded rows for one trade in resource order; fields whose maker result is null
     * are skipped, so the list can be shorter than mOrderFilledHideInfo before spans are applied
     * to what is left.
     */
    public final ArrayList<KeyItem> getOrderFilledHideFields(final Trade trade, final int spanNumber) {
        final ArrayList<KeyItem> collection = new ArrayList<KeyItem>();
        for (final TradeData tradeData : this.mOrderFilledHideInfo) {
            ListUtils.addIfNotNull(collection, this.tradeInfoMaker.makeKeyItem(tradeData, trade));
        }
        KeyItemUtil.applySpans(collection, spanNumber);
        return collection;
    }
    
    /**
     * Picks the field list for modifying an order from the order's route, then keeps only the
     * fields the maker can render.
     */
    public final List<KeyItem> getOrderModifyInfoFields(final Order order) {
        final List<OrderData> list = new ArrayList<OrderData>();
        final SymbolInfo symbolInfo = order.getSymbolInfo();
        final RouteMessage routeMessage;
        // Short-circuit evaluation means a missing SymbolInfo or RouteMessage selects the full
        // list, as does a route whose operation type is not a modification.
        if (symbolInfo != null && (routeMessage = symbolInfo.getRouteMessage()) != null && routeMessage.isOperationTypeModification()) {
            // the TIF field is left out for such routes
            final Collection<OrderData> filtered = new ArrayList<OrderData>();
            for (final OrderData orderData : this.mOrderModifyInfoFields) {
                // Drops every TIF entry and keeps the rest in their original order.
                if (orderData != OrderData.TIF) {
                    filtered.add(orderData);
                }
            }
            list.addAll(filtered);
        } else {
            list.addAll(this.mOrderModifyInfoFields);
        }
        // A null from the maker drops that field, so the result can be empty if no field applies
        // to this order.
        final Collection<KeyItem> collection = new ArrayList<KeyItem>();
        for (final OrderData orderData : list) {
            final KeyItem field = this.orderInfoMaker.makeKeyItem(orderData, order);
            if (field != null) {
                collection.add(field);
            }
        }
        // Returns a new mutable list, so the caller may change it without touching this object's
        // state.
        return CollectionsKt.toMutableList(collection);
    }
    
    /**
     * Same filtering as the other detail getters; spans are applied to the mutable copy that is
     * returned.
     */
    public final List<KeyItem> getOrderWorkingHideFields(final Order order, final int spanNumber) {
        final Collection<KeyItem> collection = new ArrayList<KeyItem>();
        for (final OrderData orderData : this.mOrderWorkingHideInfo) {
            final KeyItem field = this.orderInfoMaker.makeKeyItem(orderData, order);
            if (field != null) {
                collection.add(field);
            }
        }
        final List<KeyItem> list = CollectionsKt.toMutableList(collection);
        KeyItemUtil.applySpans(list, spanNumber);
        return list;
    }
    
    /**
     * Book-view counterpart of the working table lookup; out-of-range indexes and null maker
     * results both give an empty item.
     */
    public final KeyItem getOrderBookTableColumnValue(final int fieldNumber, final Order order) {
        final OrderData orderData = CollectionsKt.getOrNull(this.mOrderBookVisibleInfo, fieldNumber);
        if (orderData != null) {
            final KeyItem field = this.orderInfoMaker.makeKeyItem(orderData, order);
            if (field != null) {
                return field;
            }
        }
        return (KeyItem) new SingleKeyItem();
    }
    
    /**
     * Book-view detail rows, built in the same way as the filled ones but with OrderInfoMaker.
     */
    public final ArrayList<KeyItem> getOrderBookHideFields(final Order order, final int spanNumber) {
        final ArrayList<KeyItem> collection = new ArrayList<KeyItem>();
        for (final OrderData orderDataField : this.mOrderBookHideInfo) {
            ListUtils.addIfNotNull(collection, this.orderInfoMaker.makeKeyItem(orderDataField, order));
        }
        KeyItemUtil.applySpans(collection, spanNumber);
        return collection;
    }
    
    /**
     * The context must be assigned first because every list below reads a resource through it.
     */
    public PrepareOrderFields(final Context context, final TradeInfoMaker tradeInfoMaker, final OrderInfoMaker orderInfoMaker) {
        super();
        this.context = context;
        this.tradeInfoMaker = tradeInfoMaker;
        this.orderInfoMaker = orderInfoMaker;
        final String string = this.context.getString(R.string.default_order_filled_visible_info);
        // Splits on '|' with no limit, so "A|B|" yields "A", "B" and a trailing empty token, and
        // each token is passed to fromString.
        final List<String> keys = StringsKt.split(string, new char[]{'|'}, false, 0);
        final Collection<TradeData> collection = new ArrayList<TradeData>();
        for (final String key : keys) {
            final TradeData tradeData = TradeData.Companion.fromString(key);
            // Tokens that fromString maps to null are dropped, which shifts every later column one
            // index to the left.
            if (tradeData != null) {
                collection.add(tradeData);
            }
        }
        this.mOrderFilledVisibleInfo = (List<TradeData>)collection;
        // Same parsing for the working table's visible columns.
        final String string2 = this.context.getString(R.string.default_order_working_visible_info);
        final List<String> keys2 = StringsKt.split(string2, new char[]{'|'}, false, 0);
        final Collection<OrderData> collection2 = new ArrayList<OrderData>();
        for (final String key : keys2) {
            final OrderData orderData = OrderData.Companion.fromString(key);
            if (orderData != null) {
                collection2.add(orderData);
            }
        }
        this.mOrderWorkingVisibleInfo = (List<OrderData>)collection2;
        // Same parsing for the book table's visible columns.
        final String string3 = this.context.getString(R.string.default_order_book_visible_info);
        final List<String> keys3 = StringsKt.split(string3, new char[]{'|'}, false, 0);
        final Collection<OrderData> collection3 = new ArrayList<OrderData>();
        for (final String key : keys3) {
            final OrderData orderData = OrderData.Companion.fromString(key);
            if (orderData != null) {
                collection3.add(orderData);
            }
        }
        this.mOrderBookVisibleInfo = (List<OrderData>)collection3;
        // Filled detail fields come from the "full info" resource, not the visible one.
        final String string4 = this.context.getString(R.string.default_order_filled_full_info);
        final List<String> keys4 = StringsKt.split(string4, new char[]{'|'}, false, 0);
        final Collection<TradeData> collection4 = new ArrayList<TradeData>();
        for (final String key : keys4) {
            final TradeData tradeData = TradeData.Companion.fromString(key);
            if (tradeData != null) {
                collection4.add(tradeData);
            }
        }
        this.mOrderFilledHideInfo = (List<TradeData>)collection4;
        // Working detail fields, parsed the same way.
        final String string5 = this.context.getString(R.string.default_order_working_full_info);
        final List<String> keys5 = StringsKt.split(string5, new char[]{'|'}, false, 0);
        final Collection<OrderData> collection5 = new ArrayList<OrderData>();
        for (final String key : keys5) {
            final OrderData orderData = OrderData.Companion.fromString(key);
            if (orderData != null) {
                collection5.add(orderData);
            }
        }
        this.mOrderWorkingHideInfo = (List<OrderData>)collection5;
        // Book detail fields, parsed the same way.
        final String string6 = this.context.getString(R.string.default_order_book_full_info);
        final List<String> keys6 = StringsKt.split(string6, new char[]{'|'}, false, 0);
        final Collection<OrderData> collection6 = new ArrayList<OrderData>();
        for (final String key : keys6) {
            final OrderData orderData = OrderData.Companion.fromString(key);
            if (orderData != null) {
                collection6.add(orderData);
            }
        }
        this.mOrderBookHideInfo = (List<OrderData>)collection6;
        // The modify list is stored unfiltered; the TIF check happens per order in
        // getOrderModifyInfoFields.
        final String string7 = this.context.getString(R.string.default_order_modify_info);
        final List<String> keys7 = StringsKt.split(string7, new char[]{'|'}, false, 0);
        final Collection<OrderData> collection7 = new ArrayList<OrderData>();
        for (final String key : keys7) {
            final OrderData orderData = OrderData.Companion.fromString(key);
            if (orderData != null) {
                collection7.add(orderData);
            }
        }
        this.mOrderModifyInfoFields = (List<OrderData>)collection7;
    }
}
