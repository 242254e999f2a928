/*
 * Pairs a symbol with an integer instrument id and converts it to and from a text key made of the
 * symbol, an asterisk and the id. toString writes that key, and the String constructor reads it
 * back by splitting on the shared static separator.
 */
package com.lorrerel.profinanceapi.models.keys;

import kotlin.text.StringsKt;

import java.util.List;

public final class DefaultInstrumentID {
    private SymbolID symbolID;

    private int instrumentID;

    public DefaultInstrumentID(final SymbolID symbolID, final int instrumentID) {
        super();
        this.symbolID = symbolID;
        this.instrumentID = instrumentID;
    }

    public final SymbolID getSymbolID() {
        return symbolID;
    }

    public final int getInstrumentID() {
        return instrumentID;
    }

    @Override
    public String toString() {
        return symbolID + separator + instrumentID;
    }

    public DefaultInstrumentID(final String strKey) {

        // Splits on every asterisk with no limit and uses only the first two parts, so a key
        // without an asterisk throws IndexOutOfBoundsException and a non-numeric second part
        // throws NumberFormatException.
        List<String> keyParts = StringsKt.split(strKey, new String[]{separator}, false, 0);
        symbolID = new SymbolID(keyParts.get(0));
        instrumentID = Integer.parseInt(keyParts.get(1));
    }

    public static final DefaultInstrumentIDCompanion companion = new DefaultInstrumentIDCompanion();

    private static String separator = "*";

    public static final class DefaultInstrumentIDCompanion {
        private DefaultInstrumentIDCompanion() {

        }

    }

}
