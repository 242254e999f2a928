/*
 * Immutable event that pairs an account id with a portfolio investor status, both set once.
 */
package com.lorrerel.profinanceapi.events2;

import com.lorrerel.profinanceapi.models.enums.EPortfolioInvestorStatus;

public final class PortfolioAccountEvent {
    private final int accountId;
    private final EPortfolioInvestorStatus status;

    /**
     * Status comes first, then account id.
     */
    public PortfolioAccountEvent(EPortfolioInvestorStatus status, int accountId) {
        this.status = status;
        this.accountId = accountId;
    }
}
