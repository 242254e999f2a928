/*
 * Ranks symbol lookup results for one search: a symbol whose SymbolID is in the favorites list
 * beats one that is not, then the names with one pair of surrounding brackets removed are ranked
 * by compareSearchMatch, then the descriptions are, and only then the raw names ignoring case.
 * compareSearchMatch puts an exact case-insensitive match above containment, containment above no
 * match, and between two containing strings a prefix match above a mid-string one before falling
 * back to alphabetical order. The search text and favorites are fixed at construction and read on
 * every call.
 */
package com.lorrerel.utils.comparators;

import kotlin.text.StringsKt;

import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;

import java.util.Comparator;
import java.util.List;

/**
 * Orders lookup results: favorites first, then by how well the name and the description
 * match the search text, then by name.
 */
public final class LookupInstrumentComparator implements Comparator<SymbolInfo> {
    private final String searchText;
    private final List<SymbolID> favorites;

    public LookupInstrumentComparator(String searchText, List<SymbolID> favorites) {
        this.searchText = searchText;
        this.favorites = favorites;
    }

    @Override
    public final int compare(SymbolInfo first, SymbolInfo second) {
        // Membership goes through List.contains, so it relies on SymbolID equality, and each call
        // scans the whole list.
        boolean firstIsFavorite = favorites.contains(first.getSymbolID());
        boolean secondIsFavorite = favorites.contains(second.getSymbolID());
        if (firstIsFavorite && !secondIsFavorite) {
            return -1;
        } else if (!firstIsFavorite && secondIsFavorite) {
            return 1;
        } else {
            // removeSurrounding strips the brackets only when both are present, so "[GAL]" is
            // matched as "GAL" and can equal the search text exactly.
            int i = compareSearchMatch(StringsKt.removeSurrounding(first.getName(), "[", "]"), StringsKt.removeSurrounding(second.getName(), "[", "]"), this.searchText);
            if (i < 0) {
                return -1;
            } else if (i > 0) {
                return 1;
            } else {
                i = compareSearchMatch(first.getDescription(), second.getDescription(), this.searchText);
                if (i < 0) {
                    return -1;
                } else if (i > 0) {
                    return 1;
                } else {
                    // The tie-break uses the unstripped names, so brackets still take part in this
                    // alphabetical order.
                    return StringsKt.compareTo(first.getName(), second.getName(), true);
                }
            }
        }
    }

    // Negative when the first string matches the search text better, positive when the second does.
    private final int compareSearchMatch(String first, String second, String searchText) {
        if (StringsKt.equals(first, searchText, true) && !StringsKt.equals(second, searchText, true)) {
            return -1;
        }
        if (StringsKt.equals(second, searchText, true) && !StringsKt.equals(first, searchText, true)) {
            return 1;
        }
        boolean containsFirst = StringsKt.contains(first, searchText, true);
        boolean containsSecond = StringsKt.contains(second, searchText, true);
        if (containsFirst && !containsSecond) {
            return -1;
        }
        if (!containsFirst && containsSecond) {
            return 1;
        }
        // Example with search "gal": "GALICIA" and "BGAL" both contain it, "GALICIA" starts with
        // it, so it returns -1.
        if (containsFirst && containsSecond) {
            boolean startsWithFirst = StringsKt.startsWith(first, searchText, true);
            boolean startsWithSecond = StringsKt.startsWith(second, searchText, true);
            if (startsWithFirst && !startsWithSecond) {
                return -1;
            }
            if (!startsWithFirst && startsWithSecond) {
                return 1;
            }
            // Two different strings that both contain the text never tie here, so the description
            // step is reached only when the names tie or neither contains the text.
            return StringsKt.compareTo(first, second, true);
        }
        // Neither string contains the text, so the next criterion decides.
        return 0;
    }
}
