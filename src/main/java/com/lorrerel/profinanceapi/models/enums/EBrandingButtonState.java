/*
 * Three branding button states as bare constants, with no ids or lookups.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum EBrandingButtonState {
    HIDE,
    OPEN_SCREEN,
    OPEN_URL;
}
