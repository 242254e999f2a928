/*
 * Decides whether a symbol belongs to a product definition, using one of three bases: a list of
 * instrument ids, a list of instrument groups, or a list of trading exchanges. For the group
 * basis, the symbol's group and each of its ancestors, looked up in the shared data cache, are
 * checked. The data source flag is only stored and returned and plays no part in matching.
 */
package com.lorrerel.profinanceapi.models.records;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.enums.ProductBasisType;
import com.lorrerel.profinanceapi.pfix.messages.CommissionNode;

import java.util.Arrays;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProductFilter {

    private final ProductBasisType component1;

    private final int[] component2;

    private final int[] component3;

    private final boolean component4;

    private final String[] component5;

    /**
     * The arrays are kept as passed, not copied, so if a caller later changes one, this filter's
     * matching changes too. The contain method reads only the array that belongs to the chosen
     * basisType.
     */
    public ProductFilter(ProductBasisType basisType, int[] instrumentIds, int[] instrumentGroupIds, boolean isDataSource, String[] tradingExchanges) {
        this.component1 = basisType;
        this.component2 = instrumentIds;
        this.component3 = instrumentGroupIds;
        this.component4 = isDataSource;
        this.component5 = tradingExchanges;
    }

    /*
     * Walks up the instrument group hierarchy until a listed group is found; -1 marks the top.
     */
    private final boolean checkInstrumentGroup(ProductFilter definition, int instrumentGroupID) {
        if (ArraysKt.contains(definition.component3, instrumentGroupID)) {
            return true;
        }
        // The listed-group check runs before this test, so a filter whose group list holds -1
        // matches every symbol whose chain of parents reaches the top.
        if (instrumentGroupID == -1) {
            return false;
        }
        // Example: a symbol in group 7 whose cached node has parent 3, with listed groups {3}.
        // Group 7 is not listed, the lookup returns 3, and the next call finds 3 and returns true.
        // A group that is missing from the cache is treated as the top (-1).
        CommissionNode commissionNode = ServerApi.instance.getRepositoryManager().getDataCache().getInstrumentGroups().get(instrumentGroupID);
        return this.checkInstrumentGroup(definition, commissionNode != null ? (Integer) commissionNode.getParentId() : -1);
    }

    public final boolean contain(SymbolInfo symbol) {
        // Each basis looks at one array only. A basis outside these three cases goes to default,
        // and the symbol is never contained. A null basisType throws NullPointerException at the
        // switch.
        switch (this.component1) {
            case INSTRUMENT: {
                if (!ArraysKt.contains(this.component2, symbol.getInstrument().getInstrumentId())) break;
                return true;
            }
            case INSTRUMENT_GROUP: {
                if (!this.checkInstrumentGroup(this, symbol.getInstrument().getInstrumentGroupId())) break;
                return true;
            }
            case TRADING_EXCHANGE: {
                // Exchange names are compared with equals, so the text must match exactly,
                // including case and spacing.
                if (!ArraysKt.contains(this.component5, symbol.getInstrument().getTradingExchange())) break;
                return true;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * Returns the same flag as isDataSource.
     */
    public final boolean getIsDataSource() {
        return this.component4;
    }

    /** The filter names data source symbols (getIsDataSource under the data source panel's name). */
    public final boolean isDataSource() {
        return this.component4;
    }

    @Override
    public String toString() {
        return "ProductDefinition(basisType=" + this.component1 + ", instrumentIds=" + Arrays.toString(this.component2) + ", instrumentGroupIds=" + Arrays.toString(this.component3) + ", isDataSource=" + this.component4 + ", tradingExchanges=" + Arrays.toString(this.component5) + ")";
    }

    @Override
    public int hashCode() {
        // Arrays are hashed by their content, and the flag counts as 1 or 0. Each field is mixed
        // in, in field order, by multiplying the running result by 31.
        int result = this.component1 != null ? this.component1.hashCode() : 0;
        result = result * 31 + Arrays.hashCode(this.component2);
        result = result * 31 + Arrays.hashCode(this.component3);
        boolean bl = this.component4;
        int n = bl ? 1 : 0;
        result = result * 31 + n;
        return result * 31 + Arrays.hashCode(this.component5);
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof ProductFilter)) return false;
            if (!Intrinsics.areEqual(this.component1, ((ProductFilter)object).component1)) return false;
            if (!Intrinsics.areEqual(this.component2, ((ProductFilter)object).component2)) return false;
            if (!Intrinsics.areEqual(this.component3, ((ProductFilter)object).component3)) return false;
            if (!(this.component4 == ((ProductFilter)object).component4)) return false;
            if (!Intrinsics.areEqual(this.component5, ((ProductFilter)object).component5)) return false;
        }
        return true;
    }
}
