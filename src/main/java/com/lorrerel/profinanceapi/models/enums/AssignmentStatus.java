/*
 * Two assignment states as bare constants; UNASSIGNED has ordinal 0.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum AssignmentStatus {
    UNASSIGNED,
    ASSIGNED;
}
