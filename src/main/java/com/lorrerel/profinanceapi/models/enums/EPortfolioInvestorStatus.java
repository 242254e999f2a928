package com.lorrerel.profinanceapi.models.enums;

public enum EPortfolioInvestorStatus {
    ACTIVE,
    INACTIVE,
    PENDING;
}
