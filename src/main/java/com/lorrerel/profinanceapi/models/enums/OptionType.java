package com.lorrerel.profinanceapi.models.enums;

/** The kind of an option contract: the right to buy (call) or to sell (put) at the strike. */
public enum OptionType {
    OPTION_CALL_VANILLA,
    OPTION_PUT_VANILLA
}
