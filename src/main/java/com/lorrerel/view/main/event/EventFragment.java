/*
 * Shows the session's event log as a vertical list with dividers, filled by EventPresenter through
 * showEvents and setEmptyVisible. The presenter is resolved lazily from the Koin scope of the
 * current activity. onViewCreated builds the adapter before the presenter can push events into it.
 * A tap on a row hands its list position back to the presenter, which looks the event up in its
 * own copy of the list, so row order has to match the order the presenter last sent.
 */
package com.lorrerel.view.main.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.EventItem;
import com.lorrerel.mvp.BaseMvpFragment;
import com.lorrerel.view.customViews.RecyclerItemDivider;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/** The event log screen (menu: event log): the session's events; a tap shows the event in the detail pane. */
public final class EventFragment extends BaseMvpFragment<EventView, EventPresenter> implements EventView {
    /**
     * Resolved on the first getPresenter call rather than at construction, because the activity
     * whose scope holds the presenter is only reachable once the fragment is attached.
     */
    private final Lazy<EventPresenter> presenterLazy = LazyKt.lazy(() ->
            (EventPresenter) org.koin.androidx.scope.LifecycleOwnerExtKt.getCurrentScope((LifecycleOwner) getCurrentActivity())
                    .get(Reflection.getOrCreateKotlinClass(EventPresenter.class), null, null));
    private EventRvAdapter adapter;

    public static EventFragment newInstance() {
        return new EventFragment();
    }

    @Override
    protected EventPresenter getPresenter() {
        return presenterLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_event, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter reports only the row position. pressEvent bounds-checks it against the
        // presenter's list, so a position from a stale row is ignored rather than thrown on. Unit
        // is returned because the callback is a Kotlin function type.
        adapter = new EventRvAdapter(position -> {
            getPresenter().pressEvent(position);
            return Unit.INSTANCE;
        });
        // Stable ids let RecyclerView keep row views across the full notifyDataSetChanged below.
        // This needs the adapter to give each event a fixed item id.
        adapter.setHasStableIds(true);
        RecyclerView list = view.findViewById(com.lorrerel.R.id.eventList);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        list.addItemDecoration(new RecyclerItemDivider(view.getContext().getDrawable(R.drawable.divider_list)));
        list.setAdapter(adapter);
        setTitle(R.string.menu_title_event_log);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showEvents(List<EventItem> events) {
        adapter.addAll(events);
        // The whole list arrives at once, so every row is redrawn rather than notifying single
        // inserts.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        // The cached lookup can return null, for example when no view exists, so the visibility
        // change is skipped then instead of crashing.
        View empty = findCachedView(com.lorrerel.R.id.eventEmpty);
        if (empty != null) {
            empty.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
