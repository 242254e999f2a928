package com.lorrerel.profinanceapi.models.enums;

/** How a risk plan counts a position's profit in the margin (the scheduler's margin figures). */
public enum ProfitType {
    DO_NOT_USE_PROFIT,
    URE_PROFIT_IN_MARGIN_AVAILABLE,
    USE_PROFIT_LOSS;
}
