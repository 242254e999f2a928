/*
 * Turns a symbol into the titled sections of its info screen. Resource strings choose which
 * sections appear and in what order, and which general and trading fields are left out. The
 * constructor reads the two hide lists once, while getSymbolInfoData reads the section list again
 * on every call. Each section builder asks the SymbolInfoMaker for one cell per field and collects
 * the ones that are not null. getSymbolInfoData keeps the sections that come back non-null and
 * returns them keyed by their localized title, in configured order.
 */
package com.lorrerel.core.models.processors;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.core.models.data.SingleKeyItem;
import com.lorrerel.core.processors.SectionType;
import com.lorrerel.core.processors.SymbolInfoField;
import com.lorrerel.core.processors.SymbolInfoMaker;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class PrepareSymbolInfoFields {
    private final Context context;
    /**
     * Constants named in the general_section_hide_fields resource; they are taken out of
     * generalFields when the general section is built.
     */
    private final List<SymbolInfoField> generalFieldsToHide;
    private final List<SymbolInfoField> tradingFieldsToHide;
    /**
     * The general section's candidate rows in display order; buildGeneralSection prunes this list
     * in place, so its state outlives a single call.
     */
    private final ArrayList<SymbolInfoField> generalFields;
    private final ArrayList<SymbolInfoField> tradingFields;
    /**
     * Turns one field of a symbol into a cell; a null result means that field gets no row.
     */
    private final SymbolInfoMaker symbolInfoMaker;

    public PrepareSymbolInfoFields(Context context, SymbolInfoMaker symbolInfoMaker) {
        this.context = context;
        this.symbolInfoMaker = symbolInfoMaker;
        // The order of this list is the row order of the general section; a field shows only if
        // the maker returns a cell for it.
        this.generalFields = CollectionsKt.arrayListOf(new SymbolInfoField[]{SymbolInfoField.FULL_SYMBOL_NAME,
                SymbolInfoField.DESCRIPTION, SymbolInfoField.TRADING_EXCHANGE,
                SymbolInfoField.MARKET_DATA_EXCHANGE, SymbolInfoField.INSTRUMENT_TYPE,
                SymbolInfoField.UNDERLIER, SymbolInfoField.CONTRACT_MONTH, SymbolInfoField.FIRST_TRADE_DATE,
                SymbolInfoField.LAST_TRADE_DATE, SymbolInfoField.NOTICE_DATE, SymbolInfoField.DELIVERY_METHOD,
                SymbolInfoField.SETTLEMENT_DATE, SymbolInfoField.STRIKE_PRICE, SymbolInfoField.SETTLEMENT_SYSTEM,
                SymbolInfoField.MATURITY_DATE_FOR_BOND, SymbolInfoField.FACE_VALUE_FOR_BOND,
                SymbolInfoField.FACE_VALUE_FOR_T_BILL, SymbolInfoField.COUPON_RATE_PERCENT,
                SymbolInfoField.COUPON_CYCLE, SymbolInfoField.YTM, SymbolInfoField.ACCRUED_INTEREST,
                SymbolInfoField.PREVIOUS_PAYMENT_DATE, SymbolInfoField.NEXT_PAYMENT_DATE,
                SymbolInfoField.YIELD, SymbolInfoField.MATURITY_DATE_FOR_T_BILL,
                SymbolInfoField.MATURITY_DATE_FOR_CORPORATE,
                SymbolInfoField.MATURITY_DATE_FOR_SPOT_AND_FORWARD, SymbolInfoField.ASSET_SHARES_NAMES,
                SymbolInfoField.ISIN, SymbolInfoField.INDUSTRY, SymbolInfoField.SECTOR,
                SymbolInfoField.EXERCISE_STYLE, SymbolInfoField.ASSET});
        // The order of this list is the row order of the trading section, under the same rule as
        // the general list.
        this.tradingFields = CollectionsKt.arrayListOf(new SymbolInfoField[]{SymbolInfoField.SYMBOL_STATUS,
                SymbolInfoField.ALLOWED_OPERATIONS, SymbolInfoField.ALLOWED_ORDER_TYPE,
                SymbolInfoField.DELIVERY_STATUS, SymbolInfoField.PRODUCT_TYPE,
                SymbolInfoField.EXCHANGE_SESSION_NAME, SymbolInfoField.SESSION_STATUS,
                SymbolInfoField.TRADING_BLOCKED, SymbolInfoField.NEXT_HOLIDAY, SymbolInfoField.QUOTING_CURRENCY,
                SymbolInfoField.INTRADAY_MIN_LOT, SymbolInfoField.DELIVERY_MIN_LOT,
                SymbolInfoField.MIN_LOT, SymbolInfoField.INTRADAY_MAX_LOT, SymbolInfoField.DELIVERY_MAX_LOT,
                SymbolInfoField.MAX_LOT, SymbolInfoField.INTRADAY_MAX_POS_QTY, SymbolInfoField.DELIVERY_MAX_POS_QTY,
                SymbolInfoField.MAX_POS_QTY, SymbolInfoField.LOT_STEP, SymbolInfoField.INTRADAY_TRADING_ALLOW,
                SymbolInfoField.DELIVERY_TRADING_ALLOW, SymbolInfoField.SHORT_POSITION_ALLOW,
                SymbolInfoField.ETB_INDICATOR, SymbolInfoField.ALLOW_OVERNIGHT_TRADING,
                SymbolInfoField.LIMIT_MEASURE_PERCENTEGE_HIGH, SymbolInfoField.LIMIT_MEASURE_PERCENTEGE_LOW,
                SymbolInfoField.LIMIT_MEASURE_OFFSET_HIGH, SymbolInfoField.LIMIT_MEASURE_OFFSET_LOW,
                SymbolInfoField.LIMIT_MEASURE_EXCHANGE_HIGH, SymbolInfoField.LIMIT_MEASURE_EXCHANGE_LOW,
                SymbolInfoField.LIMIT_MEASURE_PERCENT_CHANGE_FROM_PREV_CLOSE_PRICE_HIGH,
                SymbolInfoField.LIMIT_MEASURE_PERCENT_CHANGE_FROM_PREV_CLOSE_PRICE_LOW,
                SymbolInfoField.LIMIT_MEASURE_TICKS_OFFSET_FROM_PREV_CLOSE_PRICE_HIGH,
                SymbolInfoField.LIMIT_MEASURE_TICKS_OFFSET_FROM_PREV_CLOSE_PRICE_LOW,
                SymbolInfoField.LIMIT_MEASURE_PERCENTAGE_CHANGE_FROM_REFERENCE_PRICE_HIGH,
                SymbolInfoField.LIMIT_MEASURE_PERCENTAGE_CHANGE_FROM_REFERENCE_PRICE_LOW,
                SymbolInfoField.NORMAL_MARKET_SIZE, SymbolInfoField.TICK_COST, SymbolInfoField.TICK_SIZE,
                SymbolInfoField.LOT_SIZE});
        // Configured names are mapped to their enum constants; names without a match are skipped.
        String hf = this.context.getString(R.string.general_section_hide_fields);
        // The resource is a '|'-separated list of constant names, e.g. "ISIN|YIELD" gives two
        // names; the match below is exact and case-sensitive, so "isin" or " ISIN" hides nothing.
        Iterable<String> generalHideNames = StringsKt.split(hf, new char[]{'|'}, false, 0);
        Collection<SymbolInfoField> generalHidden = new ArrayList<>();
        Iterator<String> it = generalHideNames.iterator();
        while (it.hasNext()) {
            SymbolInfoField found;
            String name = it.next();
            // A linear search over every constant: a name with no match yields null and is
            // skipped, where valueOf would throw IllegalArgumentException.
            SymbolInfoField[] values = SymbolInfoField.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    found = null;
                    break;
                }
                SymbolInfoField value = values[i];
                if (value.name().equals(name)) {
                    found = value;
                    break;
                }
                i++;
            }
            if (found != null) {
                generalHidden.add(found);
            }
        }
        // A name listed twice stays in the list twice; removeAll treats that the same as a single
        // entry.
        this.generalFieldsToHide = (List<SymbolInfoField>) generalHidden;
        String hf2 = this.context.getString(R.string.trading_section_hide_fields);
        // Parsed the same way as the general list, but for the trading section.
        Iterable<String> tradingHideNames = StringsKt.split(hf2, new char[]{'|'}, false, 0);
        Collection<SymbolInfoField> tradingHidden = new ArrayList<>();
        Iterator<String> it2 = tradingHideNames.iterator();
        while (it2.hasNext()) {
            SymbolInfoField found;
            String name = it2.next();
            SymbolInfoField[] values = SymbolInfoField.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    found = null;
                    break;
                }
                SymbolInfoField value = values[i];
                if (value.name().equals(name)) {
                    found = value;
                    break;
                }
                i++;
            }
            if (found != null) {
                tradingHidden.add(found);
            }
        }
        this.tradingFieldsToHide = (List<SymbolInfoField>) tradingHidden;
    }

    /**
     * Dispatches to the builder for one section type. The rebates, fee, margin and session
     * builders may return null to drop their section, while general and trading always return a
     * pair, even with an empty list. The default branch throws for any constant not handled here.
     */
    private final Pair<String, ArrayList<SingleKeyItem>> buildSection(SectionType sectionType, SymbolInfo symbolInfo) {
        switch (sectionType) {
            case GENERAL:
                return buildGeneralSection(symbolInfo);
            case TRADING:
                return buildTradingSection(symbolInfo);
            case REBATES:
                return buildRebatesSection(symbolInfo);
            case FEE:
                return buildFeeSection(symbolInfo);
            case MARGIN:
                return buildMarginSection(symbolInfo);
            case SESSION:
                return buildSessionSection(symbolInfo);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private final Pair<String, ArrayList<SingleKeyItem>> buildGeneralSection(SymbolInfo symbolInfo) {
        ArrayList symbolInfoGeneralItems = new ArrayList();
        // Removes the hidden fields from the shared list before walking it; after the first call
        // they are already gone and removeAll changes nothing, so hidden fields never come back.
        this.generalFields.removeAll(this.generalFieldsToHide);
        for (SymbolInfoField generalField : this.generalFields) {
            // A null cell means the field has no row for this symbol, so the section can be
            // shorter than the field list.
            KeyItem item = this.symbolInfoMaker.getSymbolInfoData(generalField, symbolInfo);
            if (item != null) {
                item.addTo(symbolInfoGeneralItems);
            }
        }
        // Returned even when no cell was added, so the general title can head an empty section.
        return new Pair<>(this.context.getString(R.string.si_general), symbolInfoGeneralItems);
    }

    private final Pair<String, ArrayList<SingleKeyItem>> buildTradingSection(SymbolInfo symbolInfo) {
        ArrayList symbolInfoTradingItems = new ArrayList();
        // Prunes the shared trading list in place, just as the general builder does.
        this.tradingFields.removeAll(this.tradingFieldsToHide);
        for (SymbolInfoField tradingField : this.tradingFields) {
            KeyItem item = this.symbolInfoMaker.getSymbolInfoData(tradingField, symbolInfo);
            if (item != null) {
                item.addTo(symbolInfoTradingItems);
            }
        }
        return new Pair<>(this.context.getString(R.string.si_trading), symbolInfoTradingItems);
    }

    private final Pair<String, ArrayList<SingleKeyItem>> buildRebatesSection(SymbolInfo symbolInfo) {
        ArrayList symbolInfoRebatesItems = new ArrayList();
        // A single field feeds this section; without a cell the whole section is dropped.
        KeyItem item = this.symbolInfoMaker.getSymbolInfoData(SymbolInfoField.REBATES_INFO, symbolInfo);
        if (item != null) {
            item.addTo(symbolInfoRebatesItems);
        }
        if (symbolInfoRebatesItems.isEmpty()) {
            return null;
        }
        return new Pair<>(this.context.getString(R.string.si_rebates), symbolInfoRebatesItems);
    }

    private final Pair<String, ArrayList<SingleKeyItem>> buildFeeSection(SymbolInfo symbolInfo) {
        ArrayList symbolInfoFeeItems = new ArrayList();
        KeyItem item = this.symbolInfoMaker.getSymbolInfoData(SymbolInfoField.FEE_INFO, symbolInfo);
        if (item != null) {
            item.addTo(symbolInfoFeeItems);
        }
        // The section is only shown when bit 2 of the flags is set.
        boolean showCorrectData;
        // Example: flags 6 (binary 110) include the value-2 bit, so showCorrectData is false and
        // the section may show; flags 4 lack it, so the section is dropped.
        if ((symbolInfo.getSessionInfo().getFlags() & 2) != 2) {
            showCorrectData = true;
        } else {
            showCorrectData = false;
        }
        // The section shows only when the instrument is not hidden, the flag is set and a fee cell
        // exists.
        if (symbolInfo.getInstrument().isHidden() || showCorrectData || symbolInfoFeeItems.isEmpty()) {
            return null;
        }
        return new Pair<>(this.context.getString(R.string.si_fees), symbolInfoFeeItems);
    }

    private final Pair<String, ArrayList<SingleKeyItem>> buildMarginSection(SymbolInfo symbolInfo) {
        boolean showCorrectData;
        if ((symbolInfo.getSessionInfo().getFlags() & 2) != 2) {
            showCorrectData = true;
        } else {
            showCorrectData = false;
        }
        // Margin is dropped for physically delivered instruments (the delivery type is compared
        // with the enum's ordinal), for hidden instruments, or when the session lacks the value-2
        // flag. These checks run before the maker is asked, so no margin cell is built in those
        // cases.
        if (symbolInfo.getInstrument().getDeliveryType() == SymbolInfo.DeliveryType.PHYSICALLY.ordinal()
                || symbolInfo.getInstrument().isHidden() || showCorrectData) {
            return null;
        }
        ArrayList symbolInfoMarginItems = new ArrayList();
        KeyItem item = this.symbolInfoMaker.getSymbolInfoData(SymbolInfoField.MARGIN_INFO, symbolInfo);
        if (item != null) {
            item.addTo(symbolInfoMarginItems);
        }
        if (symbolInfoMarginItems.isEmpty()) {
            return null;
        }
        return new Pair<>(this.context.getString(R.string.si_margin_requirements), symbolInfoMarginItems);
    }

    private final Pair<String, ArrayList<SingleKeyItem>> buildSessionSection(SymbolInfo symbolInfo) {
        ArrayList symbolInfoSessionItems = new ArrayList();
        // A single field feeds the schedule section; without a cell the section is dropped.
        KeyItem item = this.symbolInfoMaker.getSymbolInfoData(SymbolInfoField.SESSION_INFO, symbolInfo);
        if (item != null) {
            item.addTo(symbolInfoSessionItems);
        }
        if (symbolInfoSessionItems.isEmpty()) {
            return null;
        }
        return new Pair<>(this.context.getString(R.string.si_Schedule), symbolInfoSessionItems);
    }

    /**
     * Hands the symbol to the maker's initSymbolInfo; it builds no sections itself.
     */
    public final void prepareSymbolInfo(SymbolInfo symbolInfo) {
        this.symbolInfoMaker.initSymbolInfo(symbolInfo);
    }

    public final Map<String, ArrayList<SingleKeyItem>> getSymbolInfoData(SymbolInfo symbolInfo) {
        // Read from resources on every call, in the same '|'-separated form as the hide lists;
        // e.g. "GENERAL|FEE|SESSION" asks for three sections in that order, and an unknown name is
        // skipped.
        String rs = this.context.getString(R.string.default_symbol_info_section);
        Iterable<String> sectionNames = StringsKt.split(rs, new char[]{'|'}, false, 0);
        Collection<SectionType> sectionTypes = new ArrayList<>();
        Iterator<String> it = sectionNames.iterator();
        while (it.hasNext()) {
            SectionType found;
            String name = it.next();
            SectionType[] values = SectionType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    found = null;
                    break;
                }
                SectionType value = values[i];
                if (value.name().equals(name)) {
                    found = value;
                    break;
                }
                i++;
            }
            if (found != null) {
                sectionTypes.add(found);
            }
        }
        Collection<Pair<String, ArrayList<SingleKeyItem>>> sections = new ArrayList<>();
        // Builders run in configured order; a section type listed twice is built twice.
        for (SectionType sectionType : sectionTypes) {
            Pair<String, ArrayList<SingleKeyItem>> section = buildSection(sectionType, symbolInfo);
            if (section != null) {
                sections.add(section);
            }
        }
        // LinkedHashMap keeps the configured order, with a capacity taken from the section count
        // but never below 16. Keys are the localized titles, so when two sections have the same
        // title there is one entry: it stays in the first one's position and holds the later one's
        // rows.
        Map<String, ArrayList<SingleKeyItem>> sectionMap = new LinkedHashMap<>(
                RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sections, 10)), 16));
        for (Pair<String, ArrayList<SingleKeyItem>> pair : sections) {
            sectionMap.put(pair.getFirst(), pair.getSecond());
        }
        return sectionMap;
    }
}
