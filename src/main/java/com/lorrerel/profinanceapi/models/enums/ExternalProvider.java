/*
 * External providers by name; NONE comes first, with ordinal 0.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum ExternalProvider {
    NONE,
    HUB,
    ICAP,
    SOCOPA,
    OPTIMUS;
}
