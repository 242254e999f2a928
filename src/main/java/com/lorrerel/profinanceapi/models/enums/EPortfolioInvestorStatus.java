package com.lorrerel.profinanceapi.models.enums;

/** Whether an account follows a portfolio model (assigned to it) or no longer does. */
public enum EPortfolioInvestorStatus {
    ASSIGNED,
    UNASSIGNED;
}
