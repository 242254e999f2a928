package com.lorrerel.view.main.event;

import com.lorrerel.MainApp;
import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.core.managers.events.EventManager;
import com.lorrerel.core.models.data.EventItem;
import com.lorrerel.core.models.data.EventItemMessage;
import com.lorrerel.core.models.data.XMLReportEvent;
import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.view.main.MainRouter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The event log: the events the app's event manager keeps (requests sent, orders, rejects...),
 * newest first. A picked event is shown in the detail pane, on a phone as a deal ticket.
 */
public final class EventPresenter extends BaseMvpPresenterImpl<EventView> {
    private final MainRouter router;
    private List<EventItem> events = EventManager.getEvents();
    /** Listens for reports while a view is attached. */
    private final CompositeDisposable reports = new CompositeDisposable();

    public EventPresenter(MainRouter router) {
        this.router = router;
    }

    private void showEvents() {
        events = EventManager.getEvents();
        EventView view = getView();
        if (view != null) {
            view.showEvents(new ArrayList<>(events));
            view.setEmptyVisible(events.isEmpty());
        }
    }

    @Override
    public void attachView(EventView view) {
        super.attachView(view);
        reports.clear();
        reports.add(EventBus.listen(XMLReportEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> showEvents()));
        showEvents();
    }

    @Override
    public void detachView() {
        reports.clear();
        super.detachView();
    }

    /** The event with [id] (a deal ticket's notification names it), or null when the log has none. */
    public EventItem findEvent(int id) {
        for (EventItem item : EventManager.getEvents()) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    /** The event at [position] of the list goes to the detail pane. */
    public void pressEvent(int position) {
        if (position >= 0 && position < events.size()) {
            EventItem item = events.get(position);
            EventBus.post(new EventItemMessage(item));
            if (!MainApp.Companion.isTablet()) {
                router.openDealTicket(item.getId(), true);
            }
        }
    }
}
