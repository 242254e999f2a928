package com.lorrerel.profinanceapi.events2;

import com.lorrerel.profinanceapi.models.records.NewsItem;

import java.util.List;

/** News the app already had came again, for example with their read state changed. */
public final class RouteNewsReadEvent {
    private final List<NewsItem> items;

    public RouteNewsReadEvent(List<NewsItem> items) {
        this.items = items;
    }

    public final List<NewsItem> getItems() {
        return items;
    }
}
