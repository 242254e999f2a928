package com.lorrerel.view.main.event;

import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.core.models.data.EventItem;
import com.lorrerel.core.models.data.EventItemMessage;
import com.lorrerel.core.models.data.XMLReportEvent;
import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.view.main.MainRouter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The event log: the reports the server sent (deal tickets, trade status) since the log was first
 * opened, newest first. A picked event is shown in the detail pane.
 */
public final class EventPresenter extends BaseMvpPresenterImpl<EventView> {
    private final MainRouter router;
    private final List<EventItem> events = new ArrayList<>();
    private final Disposable reports;

    public EventPresenter(MainRouter router) {
        this.router = router;
        // The log keeps listening while the screen is away, so no report is missed in between.
        this.reports = EventBus.listen(XMLReportEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> addEvent(event.getEventItem()));
    }

    private void addEvent(EventItem item) {
        events.add(0, item);
        showEvents();
    }

    private void showEvents() {
        EventView view = getView();
        if (view != null) {
            view.showEvents(new ArrayList<>(events));
            view.setEmptyVisible(events.isEmpty());
        }
    }

    @Override
    public void attachView(EventView view) {
        super.attachView(view);
        showEvents();
    }

    /** The event with [id] (a deal ticket's notification names it), or null when the log has none. */
    public EventItem findEvent(int id) {
        for (EventItem item : events) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    /** The event at [position] of the list goes to the detail pane. */
    public void pressEvent(int position) {
        if (position >= 0 && position < events.size()) {
            EventBus.post(new EventItemMessage(events.get(position)));
        }
    }
}
