/*
 * Builds a list of permitted period values from a bit mask of groups, then appends two fixed
 * values; isAllowed checks membership in that list. The list is filled once by the int
 * constructor, and a shared instance built from mask 31 is reached through Companion.
 */
package com.lorrerel.profinanceapi.models.records;

import java.util.ArrayList;
import java.util.Arrays;

public final class AllowedPeriods {
    public static final Companion Companion = new Companion();
    /**
     * Mask 31 sets all five group bits, so the default lists 0, 1, 5, 15, 30, 60, 240, 1440,
     * 10080, 43200 and 525960, followed by the two values from addSeconds.
     */
    private static final AllowedPeriods defaultValue = new AllowedPeriods(31);
    private ArrayList<Integer> allowedPeriods = new ArrayList<>();

    public AllowedPeriods() {
    }

    public AllowedPeriods(int groups) {
        this();
        allowPeriodByGroup(groups);
        addSeconds();
    }

    /**
     * Skips values already in the list, so overlapping groups never add a period twice; the return
     * value reports whether it was added.
     */
    private boolean allowPeriod(int period) {
        if (!allowedPeriods.contains(period)) {
            allowedPeriods.add(period);
            return true;
        }
        return false;
    }

    // second-based periods are always allowed
    private void addSeconds() {
        allowedPeriods.add(10093);
        allowedPeriods.add(2011);
    }

    private void allowPeriodByGroup(int group) {
        for (Integer item : getPeriod(group)) {
            allowPeriod(item);
        }
    }

    // each bit of groups enables a set of periods
    private ArrayList<Integer> getPeriod(int groups) {
        ArrayList<Integer> list = new ArrayList<>();
        if ((groups & 1) != 0) list.add(0);
        if ((groups & 2) != 0) list.addAll(Arrays.asList(1, 5, 15, 30, 60, 240));
        if ((groups & 4) != 0) list.add(1440);
        if ((groups & 8) != 0) list.addAll(Arrays.asList(10080, 43200));
        if ((groups & 16) != 0) list.add(525960);
        return list;
    }

    public final ArrayList<Integer> getAllowedPeriods() {
        // Returns the live list, so changes made through it also change what isAllowed reports.
        return this.allowedPeriods;
    }

    public final boolean isAllowed(int period) {
        return getAllowedPeriods().contains(period);
    }

    public static final class Companion {
        private Companion() {
        }

        public final AllowedPeriods getDefaultValue() {
            return defaultValue;
        }
    }
}
