/*
 * Wraps one Account in an immutable event; the constructor sets it once and getAccount returns
 * that same reference.
 */
package com.lorrerel.profinanceapi.events2;

import com.lorrerel.profinanceapi.models.records.Account;

public final class AccountChangeEvent {
    private final Account account;

    public AccountChangeEvent(Account account) {
        this.account = account;
    }

    public final Account getAccount() {
        return this.account;
    }
}
