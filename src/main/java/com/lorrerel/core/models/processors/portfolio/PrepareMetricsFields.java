/*
 * Produces metric lists from EPortfolioMetric in declaration order through PortfolioMetricsMaker.
 * getAllLookupMetrics keeps only the metrics the current account session reports as available, and
 * it drops any metric for which the maker returns null. prepareLookupMetrics builds a lookup entry
 * for every metric without filtering.
 */
package com.lorrerel.core.models.processors.portfolio;

import android.content.Context;

import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.models.data.MetricItem;
import com.lorrerel.core.models.data.MetricLookupItem;
import com.lorrerel.profinanceapi.models.enums.EPortfolioMetric;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PrepareMetricsFields {
    private final Context context;
    private final PortfolioMetricsMaker portfolioMetricsMaker;

    public PrepareMetricsFields(Context context, PortfolioMetricsMaker portfolioMetricsMaker) {
        this.context = context;
        this.portfolioMetricsMaker = portfolioMetricsMaker;
    }

    public final List<MetricItem> getAllLookupMetrics() {
        EPortfolioMetric[] values = EPortfolioMetric.values();
        Collection destination = new ArrayList();
        // Only metrics available in the current session are listed
        for (EPortfolioMetric metric : values) {
            // The session's available-metrics collection is read again for each metric, and a
            // metric missing from it never reaches the maker.
            MetricItem item = AppSession.accountSession.getAvailableMetrics().contains(metric) ? this.portfolioMetricsMaker.getMetricData(metric) : null;
            if (item != null) {
                destination.add(item);
            }
        }
        return CollectionsKt.toMutableList(destination);
    }

    public final List<MetricLookupItem> prepareLookupMetrics() {
        EPortfolioMetric[] values = EPortfolioMetric.values();
        Collection destination = new ArrayList(values.length);
        for (EPortfolioMetric metric : values) {
            // There is no availability check or null check here, so the result has one entry per
            // constant, with nulls included.
            destination.add(this.portfolioMetricsMaker.getMetricLookupData(metric));
        }
        return CollectionsKt.toMutableList(destination);
    }
}
