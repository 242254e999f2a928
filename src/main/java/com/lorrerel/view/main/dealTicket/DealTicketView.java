package com.lorrerel.view.main.dealTicket;

import com.lorrerel.core.models.data.EventItem;
import com.lorrerel.mvp.BaseMvpView;

import java.util.List;

/** What the deal ticket presenter asks of its dialog. */
public interface DealTicketView extends BaseMvpView {
    void showItems(List<EventItem> items);

    void close();
}
