/*
 * Holds one route description from the feed as a message of type 105. It stores the route ID,
 * name, flags, modification permissions, quote nodes, and a 6 by 10 matrix of which time-in-force
 * IDs each order type allows. Plain setters fill the fields, and the is-methods decode them,
 * either by masking routeFlags and activeFlag against the static bit values or by comparing ints
 * with static values of 1. setTifsForOrderTypes rebuilds the matrix from text, and the companion's
 * hasTif decides each cell.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

@SuppressWarnings("WeakerAccess,unused")
public final class RouteMessage extends AbstractPFSFeedMessage {
    public static final Companion Companion = new Companion(null);
    /**
     * isTrade is true only when tradeStatus equals this value, 1.
     */
    private static int tradeStatusValue = 1;
    /**
     * Bit 1 of activeFlag, tested by isRouteActive: activeFlag 5 gives 5 & 1 = 1, so the route
     * counts as active.
     */
    private static byte routeActiveMask = 1;
    private static byte clientShowModeValue = 1;
    /**
     * Bit 2 of routeFlags; isRouteStarted reports started only while this bit is clear.
     */
    private static final byte routeNotStartedFlag = 2;
    /**
     * Bit 4 of activeFlag, tested by isRouteFlagSet: activeFlag 5 gives 5 & 4 = 4, so it returns
     * true.
     */
    private static byte routeStartedMask = 4;
    private static final byte routeNotActiveFlag = 8;

    private int routeFlags;
    private int dayBarUpdateMode;
    private String name;
    private boolean amountModification;
    private boolean expirationDateModification;
    private boolean priceModification;
    private boolean tifModification;
    private boolean typeModification;
    private boolean operationTypeModification;
    private byte activeFlag;
    /**
     * The row index is the order type ID 0 to 5 and the column is the TIF ID 0 to 9; the
     * constructor and setTifsForOrderTypes both allocate it as all false.
     */
    private boolean[][] tifsForOrderTypesMatrix;
    private boolean newsRoute;
    private List<Integer> quoteNodes;
    private int routeID;
    private int clientShowMode;
    private Integer bestServerNodeID;
    private int tradeStatus;

    // Rebuilds the order type by TIF matrix from the given type/TIF pairs.
    public final void setTifsForOrderTypes(final String tifsForOrderTypes) {
        // Each call starts from a fresh all-false matrix, so pairs from an earlier call are
        // dropped and a null argument leaves every cell false.
        this.tifsForOrderTypesMatrix = new boolean[6][];

        for (int i = 0; i < 6; i++) {
            this.tifsForOrderTypesMatrix[i] = new boolean[10];
        }

        if (tifsForOrderTypes != null) {
            // Whitespace is trimmed only at the two ends of the whole text, which is then split on
            // semicolons into type:tif segments.
            List<String> typesToTIFs = StringsKt.split(StringsKt.trim((CharSequence)tifsForOrderTypes).toString(), new char[]{';'},
                    false, 0);

            for (String typesToTIF : typesToTIFs) {
                // Empty segments, such as the one after the trailing semicolon in "1:2;", are
                // skipped.
                if (typesToTIF.length() == 0) {
                    continue;
                }

                List<String> typeToTif = StringsKt.split((CharSequence)typesToTIF, new char[]{':'}, false, 0);
                if (typeToTif.isEmpty()) {
                    continue;
                }

                // Both parts must be decimal integers or Integer.valueOf throws
                // NumberFormatException; the type must be 0 to 5 and the TIF 0 to 9 or indexing
                // throws ArrayIndexOutOfBoundsException.
                int typeID = Integer.valueOf(typeToTif.get(0));
                int tifID = Integer.valueOf(typeToTif.get(1));
                // For "1:2;3:0", cell [1][2] becomes true and cell [3][0] stays false, since
                // hasTif treats TIF ID 0 as absent.
                this.tifsForOrderTypesMatrix[typeID][tifID] = Companion.hasTif(tifID);
            }
        }
    }

    public final Integer getBestServerNodeID() {
        return this.bestServerNodeID;
    }

    public final boolean[][] getTifsForOrderTypesMatrix() {
        return this.tifsForOrderTypesMatrix;
    }

    public final String getName() {
        return this.name;
    }

    public final int getRouteFlags() {
        return this.routeFlags;
    }

    public final int getDayBarUpdateMode() {
        return this.dayBarUpdateMode;
    }

    public final int getRouteID() {
        return this.routeID;
    }

    public final boolean isNewsRoute() {
        return this.newsRoute;
    }

    public final List<Integer> getQuoteNodes() {
        return this.quoteNodes;
    }

    public final boolean isExpirationDateModification() {
        return this.expirationDateModification;
    }

    public final boolean isPriceModification() {
        return this.priceModification;
    }

    public final boolean isTifModification() {
        return this.tifModification;
    }

    public final boolean isClientShowMode() {
        return this.clientShowMode == clientShowModeValue;
    }

    /**
     * routeFlags 3 gives 3 & 2 = 2, so the route is not started; routeFlags 5 gives 5 & 2 = 0, so
     * it is started.
     */
    public final boolean isRouteStarted() {
        return (this.routeFlags & routeNotStartedFlag) != routeNotStartedFlag;
    }

    public final boolean isTrade() {
        return this.tradeStatus == tradeStatusValue;
    }

    public final boolean isRouteActive() {
        return (byte) (this.activeFlag & routeActiveMask) == routeActiveMask;
    }

    public final boolean isRouteFlagSet() {
        return (byte) (this.activeFlag & routeStartedMask) == routeStartedMask;
    }

    public final void setActiveFlag(byte activeFlag) {
        this.activeFlag = activeFlag;
    }

    public final void setAmountModification(boolean amountModification) {
        this.amountModification = amountModification;
    }

    public final void setBestServerNodeID(Integer bestServerNodeID) {
        this.bestServerNodeID = bestServerNodeID;
    }

    public final void setClientShowMode(final int clientShowMode) {
        this.clientShowMode = clientShowMode;
    }

    public final void setDayBarUpdateMode(final int dayBarUpdateMode) {
        this.dayBarUpdateMode = dayBarUpdateMode;
    }

    public final void setExpirationDateModification(final boolean expirationDateModification) {
        this.expirationDateModification = expirationDateModification;
    }

    public final void setName(final String name) {
        this.name = name;
    }

    public final void setNewsRoute(final boolean newsRoute) {
        this.newsRoute = newsRoute;
    }

    public final void setOperationTypeModification(final boolean operationTypeModification) {
        this.operationTypeModification = operationTypeModification;
    }

    public final void setPriceModification(final boolean priceModification) {
        this.priceModification = priceModification;
    }

    public final void setQuoteNodes(final List<Integer> quoteNodes) {
        this.quoteNodes = quoteNodes;
    }

    public final void setRouteFlags(final int routeFlags) {
        this.routeFlags = routeFlags;
    }

    public final void setRouteID(final int routeID) {
        this.routeID = routeID;
    }

    public final void setTifModification(final boolean tifModification) {
        this.tifModification = tifModification;
    }

    public final void setTradeStatus(final int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public final void setTypeModification(final boolean typeModification) {
        this.typeModification = typeModification;
    }

    private byte routeType;
    private String routeInfo;
    private int tradeRouteID;

    public final void setRouteType(byte routeType) {
        this.routeType = routeType;
    }

    public final void setRouteInfo(String routeInfo) {
        this.routeInfo = routeInfo;
    }

    public final void setTradeRouteID(int tradeRouteID) {
        this.tradeRouteID = tradeRouteID;
    }

    public final int getId() {
        return this.routeID;
    }

    public final String getShortName() {
        return this.name;
    }

    public final byte getRouteType() {
        return this.routeType;
    }

    public final boolean isOperationTypeModification() {
        return this.operationTypeModification;
    }

    /** The other route this route is paired with (the decoder's trade route id, the route itself when absent). */
    /** Whether the symbol is one of this route. */
    public final boolean matches(com.lorrerel.profinanceapi.models.keys.SymbolID symbolID) {
        return symbolID != null && symbolID.getRouteID() == this.routeID;
    }

    public final int getQuoteRouteId() {
        return this.tradeRouteID;
    }

    /**
     * On a fresh instance routeID is -1 and tradeRouteID is 0, so this returns true until the
     * setters make the two equal.
     */
    public final boolean hasQuoteRoute() {
        return this.tradeRouteID != this.routeID;
    }

    /**
     * Allocating the matrix here means getTifsForOrderTypesMatrix returns a full 6 by 10 array
     * even before setTifsForOrderTypes runs.
     */
    public RouteMessage() {
        this.setMessageType(105);
        this.tifsForOrderTypesMatrix = new boolean[6][];

        for (int i = 0; i < 6; ++i) {
            this.tifsForOrderTypesMatrix[i] = new boolean[10];
        }

        this.name = "";
        // With -1 as the starting ID, matches accepts only a SymbolID whose route ID is also -1.
        this.routeID = -1;
    }

    public static final class Companion {
        /**
         * Any TIF ID other than 0 counts as present.
         */
        public final boolean hasTif(final int tif) {
            return tif != 0;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
