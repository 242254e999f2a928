package com.lorrerel.profinanceapi.events2;

import kotlin.Metadata;

import com.lorrerel.profinanceapi.models.records.PortfolioPerformanceReturnData;

import java.util.List;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u001b\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005\u00a2\u0006\u0002\u0010\u0007R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0017\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000b\u00a8\u0006\f", d2 = {
        "Lcom/lorrerel/profinanceapi/models/messages/PortfolioPerformanceReturnsEvent;",
        "", "responceId", "", "returns", "",
        "Lcom/lorrerel/profinanceapi/models/records/PortfolioPerformanceReturnData;",
        "(ILjava/util/List;)V", "getResponceId", "()I", "getReturns", "()Ljava/util/List;",
        "ProfinanceApi_release"})
public final class PortfolioPerformanceReturnsEvent {
    private final int responceId;
    private final List<PortfolioPerformanceReturnData> returns;

    public PortfolioPerformanceReturnsEvent(int responceId, List<PortfolioPerformanceReturnData> returns) {
        this.responceId = responceId;
        this.returns = returns;
    }

    public final int getResponceId() {
        return responceId;
    }

    public final List<PortfolioPerformanceReturnData> getReturns() {
        return returns;
    }
}
