/*
 * Builds a SymbolID key from the route id and tradable instrument id of a decoded field set, as a
 * final helper shared by every subclass decoder.
 */
package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

public abstract class SymbolIDDecoder
        implements AbstractMessageDecoder {
    public final SymbolID generateSymbolID(com.lorrerel.profinanceapi.field.FieldSet fieldSet) {
        Long tradableId = (Long) fieldSet.getFieldValue(PFixField.FIELD_TRADABLE_INSTRUMENT_ID);
        Integer routeId = (Integer) fieldSet.getFieldValue(PFixField.FIELD_ROUTE_ID);
        // Unboxing throws NullPointerException if either field value is null.
        int route = routeId;
        long tradable = tradableId;
        return new SymbolID(route, tradable, false, -1);
    }
}
