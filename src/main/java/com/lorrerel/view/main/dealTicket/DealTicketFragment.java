/*
 * A dialog fragment that shows event items in a vertical list and closes itself when the presenter
 * asks. onViewCreated builds the adapter over the presenter's own item list, then asks the
 * presenter to open the id from the arguments. The presenter refills that list and either calls
 * showItems, which only refreshes the adapter, or calls close when no event has that id.
 */
package com.lorrerel.view.main.dealTicket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.EventItem;
import com.lorrerel.mvp.BaseMvpDialogFragment;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.scope.LifecycleOwnerExtKt;

/** The deal ticket dialog over the screen: the report of one event of the log. */
public final class DealTicketFragment extends BaseMvpDialogFragment<DealTicketView, DealTicketPresenter> implements DealTicketView {
    private static final String ARG_ID = "id";
    private static final String ARG_FROM_LIST = "isFromList";
    /**
     * Resolved from the activity's Koin scope on the first getPresenter call.
     */
    private final Lazy<DealTicketPresenter> presenterDelegate = LazyKt.lazy(() ->
            (DealTicketPresenter) LifecycleOwnerExtKt.getCurrentScope(requireActivity())
                    .get(Reflection.getOrCreateKotlinClass(DealTicketPresenter.class), null, null));
    private DealTicketRvAdapter adapter;

    public static DealTicketFragment newInstance(int id, boolean isFromList) {
        DealTicketFragment fragment = new DealTicketFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ID, id);
        args.putBoolean(ARG_FROM_LIST, isFromList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DealTicketPresenter getPresenter() {
        return presenterDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_deal_ticket, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter holds the presenter's list itself, so later changes to that list show after
        // a refresh; the close callback returns Unit to satisfy the Kotlin function type.
        adapter = new DealTicketRvAdapter(getPresenter().getItems(), () -> {
            getPresenter().pressClose();
            return Unit.INSTANCE;
        });
        RecyclerView list = view.findViewById(R.id.dealTicketList);
        list.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
        // Runs after the adapter is set and before open, so any showItems call that open triggers
        // finds the adapter in place.
        super.onViewCreated(view, savedInstanceState);
        getPresenter().open(requireArguments().getInt(ARG_ID));
    }

    /** The ticket takes the screen's width (a dialog wraps its list, which has no width of its own). */
    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, once the dialog's window exists: full width, with the height following
        // the list.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void showItems(List<EventItem> items) {
        // The argument is the same list the adapter was built on, so a refresh is enough.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void close() {
        // Allowing state loss lets the dialog close even after its state has been saved.
        dismissAllowingStateLoss();
    }
}
