package com.lorrerel.view.main.event.detailTablet;

import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.mvp.BaseMvpView;

import java.util.List;

/** The detail pane of the event log: the event's subject, and either its text or its rows. */
public interface EventDetailView extends BaseMvpView {
    void setSubject(String subject);

    void setDescription(String description);

    void setItems(List<KeyItem> items);

    void setTextVisible(boolean visible);

    void setListVisible(boolean visible);
}
