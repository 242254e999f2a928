package com.lorrerel.profinanceapi.events2;

import com.lorrerel.profinanceapi.models.records.Account;

/** An account's status or capital changed. */
public final class AccountUpdatedEvent {
    private final Account account;

    public AccountUpdatedEvent(Account account) {
        this.account = account;
    }

    public final Account getAccount() {
        return account;
    }
}
