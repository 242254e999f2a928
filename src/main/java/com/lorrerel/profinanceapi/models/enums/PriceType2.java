package com.lorrerel.profinanceapi.models.enums;

public enum PriceType2 {
    PRICE,
    OFFSET,
    TR_OFFSET;
}
