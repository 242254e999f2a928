/*
 * The same two constants as AlertPriceType, but with no id or lookup.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum EAlertActionType {
    NOTIFY,
    PLACE_ORDER_NOTIFY;
}
