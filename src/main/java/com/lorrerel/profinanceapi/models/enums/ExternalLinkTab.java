/*
 * The external link tab choice, either no tab or the account tab.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum ExternalLinkTab {
    NONE,
    ACCOUNT;
}
