package com.lorrerel.profinanceapi.models.enums;

public enum ProfitType {
    BY_OPEN_PRICE,
    BY_CLOSE_PRICE,
    BY_CURRENT_PRICE;
}
