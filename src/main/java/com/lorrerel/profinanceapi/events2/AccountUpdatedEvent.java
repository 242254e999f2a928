package com.lorrerel.profinanceapi.events2;

import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.NewsItem;

import java.util.Collections;
import java.util.List;

/** An account's status or capital changed, or news new to the account arrived. */
public final class AccountUpdatedEvent {
    private final Account account;
    private final List<NewsItem> news;

    public AccountUpdatedEvent(Account account) {
        this.account = account;
        this.news = Collections.emptyList();
    }

    public AccountUpdatedEvent(List<NewsItem> news) {
        this.account = null;
        this.news = news;
    }

    public final Account getAccount() {
        return account;
    }

    /** The news that arrived; empty for an account change. */
    public final List<NewsItem> getNews() {
        return news;
    }
}
