package com.lorrerel.profinanceapi.group;

import kotlin.Metadata;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = {"\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\b\n\u0002\u0010\u0006\n\u0002\b\t\n\u0002\u0010\u0005\n\u0002\b\u0006\n\u0002\u0010\b\n\u0002\b\u001f\n\u0002\u0010\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010B\u001a\u00020\u0001H\u0016J\u0006\u0010C\u001a\u00020DR\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001a\u0010\t\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR(\u0010\u000f\u001a\u0004\u0018\u00010\n2\b\u0010\u000f\u001a\u0004\u0018\u00010\n@BX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\f\"\u0004\b\u0011\u0010\u000eR$\u0010\u0014\u001a\u0004\u0018\u00010\u00132\b\u0010\u0012\u001a\u0004\u0018\u00010\u0013@BX\u0086\u000e\u00a2\u0006\n\n\u0002\u0010\u0017\u001a\u0004\b\u0015\u0010\u0016R\u001c\u0010\u0018\u001a\u0004\u0018\u00010\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0019\u0010\f\"\u0004\b\u001a\u0010\u000eR\u0011\u0010\u001b\u001a\u00020\n8F\u00a2\u0006\u0006\u001a\u0004\b\u001c\u0010\fR\u001e\u0010\u001e\u001a\u00020\u001d2\u0006\u0010\u0012\u001a\u00020\u001d@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u001f\u0010 R$\u0010!\u001a\u0004\u0018\u00010\u00132\b\u0010\u0012\u001a\u0004\u0018\u00010\u0013@BX\u0086\u000e\u00a2\u0006\n\n\u0002\u0010\u0017\u001a\u0004\b\"\u0010\u0016R\u001e\u0010#\u001a\u0004\u0018\u00010$X\u0086\u000e\u00a2\u0006\u0010\n\u0002\u0010)\u001a\u0004\b%\u0010&\"\u0004\b'\u0010(R\u001e\u0010*\u001a\u0004\u0018\u00010\u0013X\u0086\u000e\u00a2\u0006\u0010\n\u0002\u0010\u0017\u001a\u0004\b+\u0010\u0016\"\u0004\b,\u0010-R\u001a\u0010.\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b/\u0010\f\"\u0004\b0\u0010\u000eR\u001e\u00101\u001a\u00020\u00042\u0006\u0010\u0012\u001a\u00020\u0004@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b2\u0010\u0006R\u001a\u00103\u001a\u00020\u001dX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b4\u0010 \"\u0004\b5\u00106R\u001e\u00107\u001a\u0004\u0018\u00010\u0013X\u0086\u000e\u00a2\u0006\u0010\n\u0002\u0010\u0017\u001a\u0004\b8\u0010\u0016\"\u0004\b9\u0010-R\u001a\u0010:\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b;\u0010\u0006\"\u0004\b<\u0010\bR\u001e\u0010=\u001a\u00020\u001d2\u0006\u0010\u0012\u001a\u00020\u001d@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b>\u0010 R\u001e\u0010?\u001a\u00020$2\u0006\u0010\u0012\u001a\u00020$@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b@\u0010A\u00a8\u0006E"}, d2 = {"Lcom/lorrerel/profinanceapi/pfix/group/OptionContractGroup;",
        "Lcom/lorrerel/profinanceapi/pfix/field/PFixFieldSet;", "()V", "contractId", "", "getContractId", "()J",
        "setContractId", "(J)V", "description", "", "getDescription", "()Ljava/lang/String;", "setDescription",
        "(Ljava/lang/String;)V", "exchangeSessionName", "getExchangeSessionName", "setExchangeSessionName", "<set-?>",
        "", "highLimit", "getHighLimit", "()Ljava/lang/Double;", "Ljava/lang/Double;", "isin", "getIsin", "setIsin",
        "key", "getKey", "", "limitMeasure", "getLimitMeasure", "()B", "lowLimit", "getLowLimit", "maxLot", "",
        "getMaxLot", "()Ljava/lang/Integer;", "setMaxLot", "(Ljava/lang/Integer;)V", "Ljava/lang/Integer;",
        "minimalLot", "getMinimalLot", "setMinimalLot", "(Ljava/lang/Double;)V", "name", "getName", "setName",
        "optionContractId", "getOptionContractId", "optionType", "getOptionType", "setOptionType", "(B)V",
        "strikePrice", "getStrikePrice", "setStrikePrice", "tradableID", "getTradableID", "setTradableID", "tradeMode",
        "getTradeMode", "tradeSessionStatusId", "getTradeSessionStatusId", "()I", "createGroup", "fillGroup", "",
        "ProfinanceApi_release"})
public final class OptionContractGroup extends PFixFieldSet {
    private Double highLimit;
    private Double lowLimit;
    private Double strikePrice;
    private Double minimalLot;
    private Integer maxLot;
    private String exchangeSessionName;
    private String isin;

    private long tradableId = -1;
    private String name = "";
    private long contractId = -1;
    private long optionContractId = -1;
    private byte optionType = (byte) -1;
    private byte tradeMode = (byte) -1;
    private byte limitMeasure = (byte) -1;
    private int tradeSessionStatusId = ((int) -100);
    private String description = "";

    public OptionContractGroup() {
        setTag(57);
    }

    private final void setExchangeSessionName(String str) {
        if (str == null) {
            return;
        }
        this.exchangeSessionName = str;
    }

    @Override // com.lorrerel.profinanceapi.pfix.field.PFixFieldSet
    public PFixFieldSet createGroup() {
        return new OptionContractGroup();
    }

    public final long getTradableID() {
        return this.tradableId;
    }

    public final String getName() {
        return this.name;
    }

    public final long getContractId() {
        return this.contractId;
    }

    public final long getOptionContractId() {
        return this.optionContractId;
    }

    public final Double getHighLimit() {
        return this.highLimit;
    }

    public final byte getOptionType() {
        return this.optionType;
    }

    public final Double getLowLimit() {
        return this.lowLimit;
    }

    public final Double getStrikePrice() {
        return this.strikePrice;
    }

    public final byte getLimitMeasure() {
        return this.limitMeasure;
    }

    public final Double getMinimalLot() {
        return this.minimalLot;
    }

    public final Integer getMaxLot() {
        return this.maxLot;
    }

    public final int getTradeSessionStatusId() {
        return this.tradeSessionStatusId;
    }

    public final String getExchangeSessionName() {
        return this.exchangeSessionName;
    }

    public final String getIsin() {
        return this.isin;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void fillGroup() {
        Object orDefault = getUnnecessaryFieldValue(PFixField.FIELD_NAME, "");
        Intrinsics.checkExpressionValueIsNotNull(orDefault, "getUnnecessaryFieldValue(PFixField.FIELD_NAME, \"\")");
        this.name = (String) orDefault;
        this.highLimit = (Double) getUnnecessaryFieldValue(PFixField.FIELD_HIGH_LIMIT, null);
        Object orDefault2 = getUnnecessaryFieldValue(PFixField.FIELD_OPTION_TYPE, Byte.valueOf((byte) -1));
        Intrinsics.checkExpressionValueIsNotNull(orDefault2, "getUnnecessaryFieldValue…TION_TYPE, (-1).toByte())");
        this.optionType = ((Number) orDefault2).byteValue();
        Object orDefault3 = getUnnecessaryFieldValue(PFixField.FIELD_CONTRACT_ID, -1L);
        Intrinsics.checkExpressionValueIsNotNull(orDefault3, "getUnnecessaryFieldValue…d.FIELD_CONTRACT_ID, -1L)");
        this.contractId = ((Number) orDefault3).longValue();
        Object orDefault4 = getUnnecessaryFieldValue(PFixField.FIELD_TRADE_MODE, Byte.valueOf((byte) -1));
        Intrinsics.checkExpressionValueIsNotNull(orDefault4, "getUnnecessaryFieldValue…RADE_MODE, (-1).toByte())");
        this.tradeMode = ((Number) orDefault4).byteValue();
        this.lowLimit = (Double) getUnnecessaryFieldValue(PFixField.FIELD_LOW_LIMIT, null);
        this.strikePrice = (Double) getUnnecessaryFieldValue(PFixField.FIELD_STRIKE_PRICE, null);
        Object orDefault5 = getUnnecessaryFieldValue(PFixField.FIELD_LIMIT_MESURE, Byte.valueOf((byte) -1));
        Intrinsics.checkExpressionValueIsNotNull(orDefault5, "getUnnecessaryFieldValue…IT_MESURE, (-1).toByte())");
        this.limitMeasure = ((Number) orDefault5).byteValue();
        Object orDefault6 = getUnnecessaryFieldValue(PFixField.FIELD_TRADE_SESSION_STATUS_ID, -1);
        Intrinsics.checkExpressionValueIsNotNull(orDefault6, "getUnnecessaryFieldValue…DE_SESSION_STATUS_ID, -1)");
        this.tradeSessionStatusId = ((Number) orDefault6).intValue();
        setExchangeSessionName((String) getUnnecessaryFieldValue(PFixField.FIELD_EXCHANGE_SESSION_NAME, null));
        Object orDefault7 = getUnnecessaryFieldValue(PFixField.FIELD_OPTION_CONTRACT_ID, -1L);
        Intrinsics.checkExpressionValueIsNotNull(orDefault7, "getUnnecessaryFieldValue…_OPTION_CONTRACT_ID, -1L)");
        this.optionContractId = ((Number) orDefault7).longValue();
        this.minimalLot = (Double) getUnnecessaryFieldValue(PFixField.FIELD_MINIMAL_LOT, null);
        this.maxLot = (Integer) getUnnecessaryFieldValue(PFixField.FIELD_MAX_LOT, null);
        Object orDefault8 = getUnnecessaryFieldValue(PFixField.FIELD_TRADABLE_INSTRUMENT_ID, -1L);
        Intrinsics.checkExpressionValueIsNotNull(orDefault8, "getUnnecessaryFieldValue…DABLE_INSTRUMENT_ID, -1L)");
        this.tradableId = ((Number) orDefault8).longValue();
        this.isin = (String) getUnnecessaryFieldValue(PFixField.FIELD_ISIN, null);
        Object orDefault9 = getUnnecessaryFieldValue(PFixField.FIELD_DESCRIPTION, "");
        Intrinsics.checkExpressionValueIsNotNull(orDefault9, "getUnnecessaryFieldValue…ld.FIELD_DESCRIPTION, \"\")");
        this.description = (String) orDefault9;
    }

    /** Reads the contract's fields (the name InstrumentProcessor calls fillGroup by). */
    public final void init() {
        fillGroup();
    }

    /** The contract's tradable id (its symbol's key on a route), once fillGroup read it; -1 when absent. */
    public final long getTradableId() {
        return this.tradableId;
    }

    // The contract's symbol fields as SymbolBox reads them, in the fields ExpirationDateGroupBean uses.
    public final String getSymbol() {
        return (String) getFieldValue(PFixField.FIELD_SYMBOL);
    }

    public final String getSymbolName() {
        return (String) getFieldValue(PFixField.FIELD_SYMBOL_NAME);
    }

    public final String getShortName() {
        return (String) getFieldValue(PFixField.FIELD_SHORT_NAME);
    }

    public final String getSymbolGroup() {
        return (String) getFieldValue(PFixField.FIELD_SYMBOL_GROUP);
    }

    public final String getDerivativeDate() {
        return (String) getFieldValue(PFixField.FIELD_DERIVATIVE_DATE);
    }

    public final int getOptionStyle() {
        return getOrDefault(PFixField.FIELD_EXERCISE_STYLE, (Number) 0).intValue();
    }

    public final int getStatus() {
        return getOrDefault(PFixField.FIELD_STATUS, (Number) 0).intValue();
    }

    public final Integer getLotSize() {
        Number value = (Number) getFieldValue(PFixField.FIELD_LOT_SIZE);
        return value != null ? value.intValue() : null;
    }

    public final Double getLotStep() {
        Number value = (Number) getFieldValue(PFixField.FIELD_LOT_STEP);
        return value != null ? value.doubleValue() : null;
    }

    public final Double getMinLimit() {
        Number value = (Number) getFieldValue(PFixField.FIELD_MIN_LIMIT);
        return value != null ? value.doubleValue() : null;
    }

    public final Double getMaxLimit() {
        Number value = (Number) getFieldValue(PFixField.FIELD_MAX_LIMIT);
        return value != null ? value.doubleValue() : null;
    }
}
