/*
 * Callback contract through which a history loader hands back the quote holders gathered for one
 * reload request.
 */
package com.lorrerel.view.main.chart.proChart.c;

import com.lorrerel.profinanceapi.models.records.ReloadHistoryParams;
import com.lorrerel.view.main.chart.proChart.QuoteHolder;

import java.util.ArrayList;

/**
 * Receives the bars a HistoryLoader collected for one request.
 */
public interface HistoryLoaderDelegate {
    /**
     * subId and subIdDate are boxed types, so implementations must handle null for both.
     */
    void onHistoryLoaded(ArrayList<QuoteHolder> quoteHolders, HistoryLoader loader, ReloadHistoryParams params,
                         Short subId, Long subIdDate, boolean endOfLoading);
}
