/*
 * Reads an asset's currency, decimals, precision, minimum change, name, symbol and liq rate fields
 * from protocol message 416. It also combines the route and tradable instrument ids into a
 * SymbolID.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.models.keys.SymbolID;

/** Message type 416 of the protocol. */
public class PFixAssetTypeMessage extends PFixAbstractMessage {
    public PFixAssetTypeMessage() {
        setCode(416);
    }

    public String getCurrency() {
        return (String) getFieldValue(PFixField.FIELD_CURRENCY);
    }

    public int getDecimals() {
        return getOrDefault(PFixField.FIELD_DECIMALS, (Number) 0).intValue();
    }

    public Object getId() {
        // Raw Object: the id's numeric type is left to the caller.
        return getFieldValue(PFixField.FIELD_ID);
    }

    public Object getLiqRate() {
        return getFieldValue(PFixField.FIELD_LIQ_RATE);
    }

    public double getMinChange() {
        return ((Number) getOrDefault(PFixField.FIELD_MIN_CHANGE, 0.0)).doubleValue();
    }

    public String getName() {
        return (String) getFieldValue(PFixField.FIELD_NAME);
    }

    public int getPrecision() {
        return ((Number) getOrDefault(PFixField.FIELD_PRECISION, 0)).intValue();
    }

    public String getSymbol() {
        return (String) getFieldValue(PFixField.FIELD_SYMBOL);
    }

    /** The instrument the asset is: its route and tradable instrument (null when the message names none). */
    public SymbolID getSymbolId() {
        // Missing ids are passed as 0, so createSymbolID gets tradable id 0 and route 0 when
        // neither field is set; a Long tradable id and an Integer route both work through Number.
        return SymbolID.companion.createSymbolID(getOrDefault(PFixField.FIELD_TRADABLE_INSTRUMENT_ID, (Number) 0L).longValue(),
                getOrDefault(PFixField.FIELD_ROUTE_ID, (Number) 0).intValue());
    }
}
