/*
 * Owner kinds by ordinal; OWNER_ACCOUNT sits at 1 here but at key 2 in RuleOwnerType.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum OwnerType {
    OWNER_USER,
    OWNER_ACCOUNT,
    OWNER_USER_GROUP;
}
