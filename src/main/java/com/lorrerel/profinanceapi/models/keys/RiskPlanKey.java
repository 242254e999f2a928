/*
 * Identifies a risk plan by route, instrument type, instrument, contract, tradable and product
 * type. Equality compares all six fields, while the hash uses the weighted sum described on the
 * class. The sum is computed on the first hashCode call and cached, relying on no field changing
 * after construction.
 */
package com.lorrerel.profinanceapi.models.keys;

/**
 * Risk plan key index is <br>
 * routeID + instrumentTypeID + instrumentID + tradableID * 2 + contractID * 3 + productType
 */
public final class RiskPlanKey {
    private int routeID;
    private int instrumentTypeID;
    private final int instrumentID;
    private final long contractID;
    private final long tradableID;
    private int productType;
    private int cachedHashCode;
    private boolean needCalcHashCode = true;


    public final void calcHashCode() {
        // Each long is cast to int before it is multiplied, so only its low 32 bits count, and the
        // sum wraps on overflow. Route 1, type 2, instrument 3, tradable 10, contract 5 and
        // product 1 give 1+2+3+20+15+1 = 42.
        cachedHashCode = routeID + instrumentTypeID + instrumentID + (int) tradableID * 2 + (int) contractID * 3 + productType;

        needCalcHashCode = false;
    }

    public boolean equals(final Object pRiskPlanKey) {
        RiskPlanKey riskPlanKey = (RiskPlanKey) pRiskPlanKey;

        return (riskPlanKey != null)
                ? (riskPlanKey.routeID == routeID)
                    && (riskPlanKey.instrumentTypeID == instrumentTypeID)
                    && (riskPlanKey.productType == productType)
                    && (riskPlanKey.contractID == contractID)
                    && (riskPlanKey.instrumentID == instrumentID)
                    && (riskPlanKey.tradableID == tradableID)
                : false;
    }


    public int hashCode() {
        if (needCalcHashCode) {
            calcHashCode();
        }
        return cachedHashCode;
    }

    /**
     * The argument order differs from the field order: instrumentID comes second and
     * instrumentTypeID fifth.
     */
    public RiskPlanKey(int routeID, int instrumentID, long contractID, long tradableID, int instrumentTypeID, int productType) {
        super();
        this.routeID = routeID;
        this.instrumentID = instrumentID;
        this.contractID = contractID;
        this.tradableID = tradableID;
        this.instrumentTypeID = instrumentTypeID;
        this.productType = productType;
    }


}
