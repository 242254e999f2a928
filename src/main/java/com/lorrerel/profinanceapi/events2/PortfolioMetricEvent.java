package com.lorrerel.profinanceapi.events2;

import com.lorrerel.profinanceapi.models.enums.EPortfolioMetric;

/**
 * Immutable event that pairs a response id with a portfolio metric, both set once by the
 * constructor.
 */
public final class PortfolioMetricEvent {
    private final EPortfolioMetric metric;
    private final int responceId;

    /**
     * The response id comes first, then the metric.
     */
    public PortfolioMetricEvent(int responceId, EPortfolioMetric metric) {
        this.responceId = responceId;
        this.metric = metric;
    }

    public final int getResponceId() {
        return this.responceId;
    }
}
