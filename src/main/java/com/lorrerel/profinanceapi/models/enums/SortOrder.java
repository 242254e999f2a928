/*
 * Sort directions: ascending or descending.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum SortOrder {
    ASC,
    DESC;
}
