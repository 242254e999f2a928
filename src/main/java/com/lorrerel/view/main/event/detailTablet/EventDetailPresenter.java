/*
 * Feeds event details from the app's EventBus into the view while the screen is resumed. onResume
 * subscribes to EventItemMessage on the main thread and renders each received item; onPause drops
 * the subscription. The two calls must stay paired, since each onResume adds another subscription.
 */
package com.lorrerel.view.main.event.detailTablet;

import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.core.models.data.EventItem;
import com.lorrerel.core.models.data.EventItemMessage;
import com.lorrerel.mvp.BaseMvpPresenterImpl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class EventDetailPresenter extends BaseMvpPresenterImpl<EventDetailView> {

    /**
     * Holds the bus subscription from onResume until onPause clears it.
     */
    private final CompositeDisposable mCompositeDisposable;

    public EventDetailPresenter() {
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Each view call re-reads getView and null-checks it, so rendering silently skips whatever
     * happens after the view detaches; a null subject is shown as an empty string.
     */
    private final void renderEvent(final EventItem eventItem) {
        EventDetailView view = this.getView();
        if (view != null) {
            String subject = eventItem.getSubject();
            view.setSubject(subject == null ? "" : subject);
        }

        // No sub-items switches to text mode showing the description; otherwise the list is shown.
        // The two visibility flags are always set opposite, so only one of them is visible.
        if (eventItem.getItems().isEmpty()) {
            EventDetailView view1 = this.getView();
            if (view1 != null) {
                view1.setTextVisible(true);
            }

            EventDetailView view2 = this.getView();
            if (view2 != null) {
                view2.setListVisible(false);
            }

            EventDetailView view3 = this.getView();
            if (view3 != null) {
                view3.setDescription(eventItem.getDescription());
            }
        } else {
            EventDetailView view1 = this.getView();
            if (view1 != null) {
                view1.setTextVisible(false);
            }

            EventDetailView view2 = this.getView();
            if (view2 != null) {
                view2.setListVisible(true);
            }

            EventDetailView view3 = this.getView();
            if (view3 != null) {
                view3.setItems(eventItem.getItems());
            }
        }

    }

    public final void onPause() {
        // clear disposes the current subscription but leaves the composite reusable, so the next
        // onResume can add to it again.
        this.mCompositeDisposable.clear();
    }

    public final void onResume() {
        // observeOn moves delivery to the main thread because renderEvent updates the view.
        this.mCompositeDisposable.add(EventBus.INSTANCE.listen(EventItemMessage.class).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer)(new Consumer<EventItemMessage>() {
            @Override
            public final void accept(EventItemMessage it) {
                EventDetailPresenter.this.renderEvent(it.getEventItem());
            }
        })));
    }
}
