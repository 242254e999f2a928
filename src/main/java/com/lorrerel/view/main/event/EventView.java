package com.lorrerel.view.main.event;

import com.lorrerel.core.models.data.EventItem;
import com.lorrerel.mvp.BaseMvpView;

import java.util.List;

/** The event log: the events of the session, newest first. */
public interface EventView extends BaseMvpView {
    void showEvents(List<EventItem> events);

    void setEmptyVisible(boolean visible);
}
