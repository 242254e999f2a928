/*
 * Position modes as plain constants, also reachable under the alias PositionType.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum PositionMode {
    SINGLE_POSITION,
    MULTIPLE_POSITION,
    MULTIPLE_POSITION_PER_SIDE;
}
