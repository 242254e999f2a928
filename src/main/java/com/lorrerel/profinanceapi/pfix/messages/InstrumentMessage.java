/*
 * Describes one tradable instrument as sent in protocol message 1: identity, exchange and market,
 * contract terms, margins, price limits, trading rules and the repeating groups attached to it.
 * Scalar getters read single fields from the inherited field store by casting to the exact boxed
 * type expected. List getters either collect repeating groups through groupsOf or box an int array
 * into a fresh list, and getState builds on getExerciseStyle. The three setters write ids and a
 * name into fields that none of the getters here read.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import java.util.ArrayList;
import java.util.Date;
import com.lorrerel.profinanceapi.group.ExpirationDateGroup;
import com.lorrerel.profinanceapi.group.I18NGroup;
import com.lorrerel.profinanceapi.group.InstrumentAttribute;
import com.lorrerel.profinanceapi.models.enums.InstrumentState;
import java.util.List;
import com.lorrerel.profinanceapi.group.OptionContractGroup;
import com.lorrerel.profinanceapi.group.PropertyGroup;
import com.lorrerel.profinanceapi.group.VariableTickGroupBean;

/** Message type 1 of the protocol. */
public class InstrumentMessage extends PFixAbstractMessage {
    public InstrumentMessage() {
        // Tags every new instance with code 1 before any field is set.
        setCode(1);
    }

    public String getAssetName() {
        return (String) getFieldValue(PFixField.FIELD_ASSET_NAME);
    }

    public List<InstrumentAttribute> getAttributes() {
        // Groups are asked of groupsOf by their class, the same way the expiration, name, option
        // contract, property and variable tick lists below are gathered.
        return groupsOf(InstrumentAttribute.class);
    }

    public Byte getBarDelay() {
        // Byte-typed fields such as this one must be stored as Byte; an Integer value would throw
        // ClassCastException.
        return (Byte) getFieldValue(PFixField.FIELD_BAR_DELAY);
    }

    public Integer getContractMultiplier() {
        return (Integer) getFieldValue(PFixField.FIELD_CONTRACT_MULTIPLIER);
    }

    public Double getContractSize() {
        return (Double) getFieldValue(PFixField.FIELD_CONTRACT_SIZE);
    }

    public String getCurrency() {
        return (String) getFieldValue(PFixField.FIELD_CURRENCY);
    }

    public String getDataSource() {
        return (String) getFieldValue(PFixField.FIELD_DATA_SOURCE);
    }

    public Integer getDefaultLots() {
        return (Integer) getFieldValue(PFixField.FIELD_DEFAULT_LOTS);
    }

    public Byte getDeliveryMethod() {
        return (Byte) getFieldValue(PFixField.FIELD_DELIVERY_METHOD);
    }

    public String getDescription() {
        return (String) getFieldValue(PFixField.FIELD_DESCRIPTION);
    }

    public String getExchange() {
        return (String) getFieldValue(PFixField.FIELD_EXCHANGE);
    }

    public Byte getExerciseStyle() {
        return (Byte) getFieldValue(PFixField.FIELD_EXERCISE_STYLE);
    }

    public Date getExpirationDate() {
        // The stored Date object is returned without a copy being made in this getter.
        return (Date) getFieldValue(PFixField.FIELD_EXPIRATION_DATE);
    }

    public List<ExpirationDateGroup> getExpirationGroups() {
        return groupsOf(ExpirationDateGroup.class);
    }

    public String getExternalId() {
        return (String) getFieldValue(PFixField.FIELD_EXTERNAL_ID);
    }

    public List<Integer> getExtraRouteIds() {
        List<Integer> result = new ArrayList<>();
        // The route list travels as a primitive int array, so the cast fails if another array type
        // is stored.
        int[] values = (int[]) getFieldValue(PFixField.FIELD_EXTRA_ROUTE_IDS);
        // A null array gives an empty list rather than null, so callers can loop without a null
        // check.
        if (values != null) {
            for (int value : values) {
                result.add(value);
            }
        }
        // The list is built anew on each call, so adding to or removing from it does not change
        // the message.
        return result;
    }

    public String getGroupName() {
        return (String) getFieldValue(PFixField.FIELD_GROUP_NAME);
    }

    public Byte getHistoryType() {
        return (Byte) getFieldValue(PFixField.FIELD_HISTORY_TYPE);
    }

    public int getId() {
        // Any Number is narrowed with intValue, so a Long id above Integer.MAX_VALUE loses its
        // high bits: 4294967297 reads as 1.
        return getOrDefault(PFixField.FIELD_ID, (Number) 0).intValue();
    }

    public String getIsin() {
        return (String) getFieldValue(PFixField.FIELD_ISIN);
    }

    public Date getLastTradingDate() {
        return (Date) getFieldValue(PFixField.FIELD_LAST_TRADING_DATE);
    }

    public Byte getLimitMeasure() {
        return (Byte) getFieldValue(PFixField.FIELD_LIMIT_MEASURE);
    }

    public Date getListingDate() {
        return (Date) getFieldValue(PFixField.FIELD_LISTING_DATE);
    }

    public Double getLotSize() {
        return (Double) getFieldValue(PFixField.FIELD_LOT_SIZE);
    }

    public Double getMaintenanceMargin() {
        return (Double) getFieldValue(PFixField.FIELD_MAINTENANCE_MARGIN);
    }

    public Float getMarginBuy() {
        return (Float) getFieldValue(PFixField.FIELD_MARGIN_BUY);
    }

    public Double getMarginCoefficient() {
        return (Double) getFieldValue(PFixField.FIELD_MARGIN_COEFFICIENT);
    }

    public Float getMarginSell() {
        return (Float) getFieldValue(PFixField.FIELD_MARGIN_SELL);
    }

    public Integer getMarketId() {
        return (Integer) getFieldValue(PFixField.FIELD_MARKET_ID);
    }

    public String getMarketName() {
        return (String) getFieldValue(PFixField.FIELD_MARKET_NAME);
    }

    public Integer getMaturityCode() {
        return (Integer) getFieldValue(PFixField.FIELD_MATURITY_CODE);
    }

    public Double getMaxLot() {
        return (Double) getFieldValue(PFixField.FIELD_MAX_LOT);
    }

    public Long getMaxVolume() {
        // Must be stored as a Long; a stored Integer fails this cast.
        return (Long) getFieldValue(PFixField.FIELD_MAX_VOLUME);
    }

    public Double getMinLot() {
        return (Double) getFieldValue(PFixField.FIELD_MIN_LOT);
    }

    public String getName() {
        return (String) getFieldValue(PFixField.FIELD_NAME);
    }

    public List<I18NGroup> getNameGroups() {
        return groupsOf(I18NGroup.class);
    }

    public List<OptionContractGroup> getOptionContracts() {
        return groupsOf(OptionContractGroup.class);
    }

    public Double getPointSize() {
        return (Double) getFieldValue(PFixField.FIELD_POINT_SIZE);
    }

    public Byte getPrecision() {
        return (Byte) getFieldValue(PFixField.FIELD_PRECISION);
    }

    public Double getPriceHighLimit() {
        return (Double) getFieldValue(PFixField.FIELD_PRICE_HIGH_LIMIT);
    }

    public Double getPriceLowLimit() {
        return (Double) getFieldValue(PFixField.FIELD_PRICE_LOW_LIMIT);
    }

    public List<PropertyGroup> getPropertyGroups() {
        return groupsOf(PropertyGroup.class);
    }

    public Integer getQuoteDelay() {
        return (Integer) getFieldValue(PFixField.FIELD_QUOTE_DELAY);
    }

    public Byte getQuotingType() {
        return (Byte) getFieldValue(PFixField.FIELD_QUOTING_TYPE);
    }

    public List<Integer> getRouteIds() {
        List<Integer> result = new ArrayList<>();
        // Same conversion as getExtraRouteIds, applied to the main route id field.
        int[] values = (int[]) getFieldValue(PFixField.FIELD_ROUTE_IDS);
        if (values != null) {
            for (int value : values) {
                result.add(value);
            }
        }
        return result;
    }

    public Integer getScheduleId() {
        return (Integer) getFieldValue(PFixField.FIELD_SCHEDULE_ID);
    }

    public Byte getSettlementType() {
        return (Byte) getFieldValue(PFixField.FIELD_SETTLEMENT_TYPE);
    }

    /** The options' exercise style as the instrument's state: 0 European, 1 American; null when the message gives none. */
    public InstrumentState getState() {
        // Reuses the exercise style getter, so the same Byte cast rule applies.
        Byte style = getExerciseStyle();
        // Maps by enum position: style 0 gives the first InstrumentState constant, 1 the second; a
        // negative or too large byte throws ArrayIndexOutOfBoundsException, and reordering the
        // enum changes every result.
        return style == null ? null : InstrumentState.values()[style];
    }

    public Double getStrikePrice() {
        return (Double) getFieldValue(PFixField.FIELD_STRIKE_PRICE);
    }

    public Byte getSwapType() {
        return (Byte) getFieldValue(PFixField.FIELD_SWAP_TYPE);
    }

    public String getSymbolId() {
        return (String) getFieldValue(PFixField.FIELD_SYMBOL_ID);
    }

    public Double getTickCost() {
        return (Double) getFieldValue(PFixField.FIELD_TICK_COST);
    }

    public Long getTradableId() {
        // Reads FIELD_TRADABLE_ID, a different field from the FIELD_TRADABLE_INSTRUMENT_ID written
        // by setInstrumentId, so the two do not round-trip.
        return (Long) getFieldValue(PFixField.FIELD_TRADABLE_ID);
    }

    public Boolean getTradingAllowed() {
        // Returned boxed, so a caller unboxing a null result throws NullPointerException.
        return (Boolean) getFieldValue(PFixField.FIELD_TRADING_ALLOWED);
    }

    public Byte getTradingMode() {
        return (Byte) getFieldValue(PFixField.FIELD_TRADING_MODE);
    }

    public String getTradingSession() {
        return (String) getFieldValue(PFixField.FIELD_TRADING_SESSION);
    }

    public Byte getType() {
        return (Byte) getFieldValue(PFixField.FIELD_TYPE);
    }

    public String getUnderlier() {
        return (String) getFieldValue(PFixField.FIELD_UNDERLIER);
    }

    public Integer getUnderlierId() {
        return (Integer) getFieldValue(PFixField.FIELD_UNDERLIER_ID);
    }

    public List<VariableTickGroupBean> getVariableTicks() {
        return groupsOf(VariableTickGroupBean.class);
    }

    public Integer getVolumeDecimals() {
        return (Integer) getFieldValue(PFixField.FIELD_VOLUME_DECIMALS);
    }

    public Long getVolumeStep() {
        return (Long) getFieldValue(PFixField.FIELD_VOLUME_STEP);
    }

    public void setInstrumentId(long value) {
        // Writes the id as a long into FIELD_TRADABLE_INSTRUMENT_ID; PFixAlertMessage and
        // PFixAssetTypeMessage read that same field, but no getter in this class does.
        setField(PFixField.FIELD_TRADABLE_INSTRUMENT_ID, value);
    }

    public void setInstrumentName(String value) {
        // Writes FIELD_INSTRUMENT_NAME, which is separate from the FIELD_NAME that getName reads.
        setField(PFixField.FIELD_INSTRUMENT_NAME, value);
    }

    public void setTradeSessionStatusId(int value) {
        // Only written here; no getter in this class reads the trade session status field.
        setField(PFixField.FIELD_TRADE_SESSION_STATUS_ID, value);
    }
}
