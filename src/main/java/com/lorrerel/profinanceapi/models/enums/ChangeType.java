/*
 * Three change kinds as plain constants: NEW, UPDATE, REMOVE, with no ids.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum ChangeType {
    NEW,
    UPDATE,
    REMOVE;
}
