package com.lorrerel.view.main.dealTicket;

import com.lorrerel.core.models.data.EventItem;
import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.view.main.event.EventPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * A deal ticket: the report of the event log with the ticket's id (MainRouter.openDealTicket, from
 * a deal ticket notification or the list); closing it or finding no such report closes the dialog.
 */
public final class DealTicketPresenter extends BaseMvpPresenterImpl<DealTicketView> {
    private final EventPresenter events;
    private final List<EventItem> items = new ArrayList<>();

    public DealTicketPresenter(EventPresenter events) {
        this.events = events;
    }

    public List<EventItem> getItems() {
        return items;
    }

    public void open(int id) {
        items.clear();
        EventItem item = events.findEvent(id);
        DealTicketView view = getView();
        if (view == null) {
            return;
        }
        if (item == null) {
            view.close();
        } else {
            items.add(item);
            view.showItems(items);
        }
    }

    public void pressClose() {
        DealTicketView view = getView();
        if (view != null) {
            view.close();
        }
    }
}
