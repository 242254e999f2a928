package com.lorrerel.profinanceapi.events2;

import com.lorrerel.profinanceapi.models.records.PortfolioGrowthData;

import java.util.List;

/**
 * Immutable event that pairs a response id with a list of portfolio growth data groups, both set
 * once by the constructor.
 */
public final class PortfolioGrowthEvent {
    private final List<PortfolioGrowthData> groups;
    private final int responceId;

    public PortfolioGrowthEvent(int responceId, List<PortfolioGrowthData> groups) {
        this.responceId = responceId;
        this.groups = groups;
    }

    public final int getResponceId() {
        return this.responceId;
    }

    /**
     * Returns the list given to the constructor, so changes made through it show here.
     */
    public final List<PortfolioGrowthData> getGroups() {
        return this.groups;
    }
}
