/*
 * Holds no fields, so an instance carries nothing beyond its type.
 */
package com.lorrerel.profinanceapi.events2;

public final class AccountRuleChangeEvent {
 public AccountRuleChangeEvent() { }
}
