/*
 * Reads each instrument's name through getSymbolInfo().getName(), substituting cashName when
 * either the SymbolInfo or its name is null, and compares the two names with the arguments
 * swapped.
 */
package com.lorrerel.utils.comparators;

import com.lorrerel.profinanceapi.models.records.PortfolioInstrument;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;

import java.util.Comparator;

/**
 * Orders by symbol name in descending order; entries without a symbol name use the cash name.
 */
public final class PortfolioReturnsAssetComparator implements Comparator<PortfolioInstrument> {
    private final String cashName;

    public PortfolioReturnsAssetComparator(String cashName) {
        this.cashName = cashName;
    }

    @Override
    public final int compare(PortfolioInstrument first, PortfolioInstrument second) {
        SymbolInfo firstSymbolInfo = first.getSymbolInfo();
        String firstName;
        if (firstSymbolInfo == null || (firstName = firstSymbolInfo.getName()) == null) {
            firstName = this.cashName;
        }
        SymbolInfo secondSymbolInfo = second.getSymbolInfo();
        String secondName;
        if (secondSymbolInfo == null || (secondName = secondSymbolInfo.getName()) == null) {
            secondName = this.cashName;
        }
        // The case-sensitive String order puts uppercase before lowercase, so swapped operands
        // place "alpha" ahead of "Zeta" in the descending result.
        return secondName.compareTo(firstName);
    }
}
