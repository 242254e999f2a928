package com.lorrerel.profinanceapi.models.keys;

import kotlin.text.StringsKt;

import java.util.List;

public final class SymbolID {
    public static final Companion companion = new Companion();
    private int cachedHash;
    private boolean continuous;
    private int instrumentID;
    private boolean needCalcHashCode;
    private int routeID;
    private long tradableID;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns null when either argument is null or not positive. The result is never
         * continuous and its instrumentID is -1.
         */
        /**
         * The key of a data source symbol an instrument names by its route and tradable id as
         * text; null when either is missing or not a number.
         */
        public static SymbolID create(String route, String symbol) {
            try {
                return route == null || symbol == null ? null : new SymbolID(Integer.parseInt(route.trim()), Long.parseLong(symbol.trim()));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /** The instrument processor's name of create. */
        public static SymbolID of(String dataSource, String symbolId) {
            return create(dataSource, symbolId);
        }

        public final SymbolID createSymbolID(Long tradableID, Integer routeID) {
            return (tradableID == null || routeID == null) ? null : (tradableID.longValue() <= 0 || routeID.intValue() <= 0) ? null : new SymbolID(routeID.intValue(), tradableID.longValue(), false, -1);
        }
    }

    /** A tradable's key: not continuous, no instrument id. */
    public SymbolID(int routeID, long tradableID) {
        this(routeID, tradableID, false, -1);
    }

    public SymbolID(int routeID, long tradableID, boolean isContinuous, int instrumentID) {
        this.tradableID = -1;
        this.instrumentID = -1;
        this.routeID = -1;
        this.needCalcHashCode = true;
        this.routeID = routeID;
        this.tradableID = tradableID;
        this.continuous = isContinuous;
        this.instrumentID = instrumentID;
    }

    /**
     * The id the key doesn't name stays -1. Any third part other than "true" (case-insensitive)
     * gives non-continuous.
     */
    /** The form with defaults: bit 4 of mask leaves it not continuous, bit 8 without instrument id. */
    public SymbolID(int routeID, long tradableID, boolean isContinuous, int instrumentID, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(routeID, tradableID, (mask & 4) == 0 && isContinuous, (mask & 8) != 0 ? -1 : instrumentID);
    }

    /** The symbol of a tradable id on the route of that name (the route of id -1 when none has it). */
    public SymbolID(int tradableID, String routeName) {
        this(routeIdOf(routeName), tradableID);
    }

    private static int routeIdOf(String routeName) {
        for (com.lorrerel.profinanceapi.pfix.messages.RouteMessage route : com.lorrerel.profinanceapi.ServerApi.INSTANCE.getRepositoryManager().getDataCache().getRoutes().values()) {
            if (route.getName() != null && route.getName().equals(routeName)) {
                return route.getRouteID();
            }
        }
        return -1;
    }

    public SymbolID(String strKey) {
        this.tradableID = -1;
        this.instrumentID = -1;
        this.routeID = -1;
        this.needCalcHashCode = true;
        // key format: routeID&(instrumentID|tradableID)&continuous
        List parts = StringsKt.split(strKey, new String[]{"&"}, false, 0);
        this.routeID = Integer.parseInt((String) parts.get(0));
        this.continuous = Boolean.parseBoolean((String) parts.get(2));
        if (this.continuous) {
            this.instrumentID = Integer.parseInt((String) parts.get(1));
        } else {
            this.tradableID = Long.parseLong((String) parts.get(1));
        }
    }

    private final void calcHashCode() {
        // Uses the same fields as equals, so equal keys hash alike. Example: route 3 with
        // continuous instrument 7 gives 73; route 3 with tradable 100 gives 103.
        this.cachedHash = this.routeID + (this.continuous ? this.instrumentID * 10 : (int) this.tradableID);
        this.needCalcHashCode = false;
    }

    /** The symbol's number in level 2 messages: its hash (route plus tradable or instrument). */
    public final int getId() {
        return hashCode();
    }

    public final long getTradableID() {
        return this.tradableID;
    }

    /**
     * Ignores the continuous flag and instrumentID. A null other throws NullPointerException.
     */
    public final boolean isSame(SymbolID other) {
        return (this.routeID == other.routeID) & (this.tradableID == other.tradableID);
    }

    public final int getInstrumentID() {
        return this.instrumentID;
    }

    public final int getRouteID() {
        return this.routeID;
    }

    /** The same symbol (the data source panel's test of a quote's symbol). */
    public final boolean matches(SymbolID other) {
        return equals(other);
    }

    public final boolean isContinuous() {
        return this.continuous;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof SymbolID)) {
            obj = null;
        }
        SymbolID symbolID = (SymbolID) obj;
        return symbolID != null ? symbolID.routeID == this.routeID && this.continuous == symbolID.continuous && (this.continuous ? symbolID.instrumentID == this.instrumentID : symbolID.tradableID == this.tradableID) : false;
    }

    public int hashCode() {
        // The cache stays valid because the fields are private and set only in the constructors.
        if (this.needCalcHashCode) {
            calcHashCode();
        }
        return this.cachedHash;
    }

    /**
     * Writes the format the string constructor reads, e.g. "3&100&false". The unused id is
     * dropped.
     */
    public String toString() {
        StringBuilder sb;
        if (this.continuous) {
            sb = new StringBuilder();
            sb.append(this.routeID);
            sb.append('&');
            sb.append(this.instrumentID);
        } else {
            sb = new StringBuilder();
            sb.append(this.routeID);
            sb.append('&');
            sb.append(this.tradableID);
        }
        sb.append('&');
        sb.append(this.continuous);
        return sb.toString();
    }
}
