/*
 * Lists the presenter's alerts through an adapter that reads the presenter's list at every count
 * and bind, so the presenter only has to change its list and call showList or refreshView. A row
 * tap passes the alert itself to pressListItem, while start/stop and remove pass its adapter
 * position. showList and showEmpty swap the list and the empty text, and highlightItem marks one
 * row, by position, as activated.
 */
package com.lorrerel.view.main.alerts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.utils.extensions.AlertTextKt;
import com.lorrerel.mvp.BaseMvpFragment;
import com.lorrerel.profinanceapi.models.enums.AlertOrderType;
import com.lorrerel.profinanceapi.models.records.Alert;
import com.lorrerel.utils.AlertUtils;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.scope.LifecycleOwnerExtKt;

/**
 * The user's price alerts: a row opens an alert, its buttons start or stop it and delete it, and the
 * add button creates a new one.
 */
public final class AlertsFragment extends BaseMvpFragment<AlertsView, AlertsPresenter> implements AlertsView {
    /**
     * Looked up lazily in the activity's Koin scope, so requireActivity is first called after the
     * fragment is attached.
     */
    private final Lazy<AlertsPresenter> presenterDelegate = LazyKt.lazy(() ->
            (AlertsPresenter) LifecycleOwnerExtKt.getCurrentScope(requireActivity())
                    .get(Reflection.getOrCreateKotlinClass(AlertsPresenter.class), null, null));
    private final RowAdapter adapter = new RowAdapter();
    private RecyclerView list;
    private View emptyState;
    private View progress;
    /**
     * Position of the activated row; NO_POSITION matches no row, so no row is marked until
     * highlightItem is called.
     */
    private int highlighted = RecyclerView.NO_POSITION;

    public static AlertsFragment newInstance() {
        return new AlertsFragment();
    }

    @Override
    protected AlertsPresenter getPresenter() {
        return presenterDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_alerts, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        list = view.findViewById(R.id.alertList);
        emptyState = view.findViewById(R.id.txtAlertsEmpty);
        progress = view.findViewById(R.id.progressAlerts);
        list.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
        // A null id asks the presenter for a new alert.
        view.findViewById(R.id.btnAddAlert).setOnClickListener(v -> getPresenter().goToCreateAlert(null));
        setTitle(R.string.menu_title_alerts);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onResume();
    }

    @Override
    public void showList() {
        list.setVisibility(View.VISIBLE);
        emptyState.setVisibility(View.GONE);
        // The list may have changed while it was hidden, so every row is bound again.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        list.setVisibility(View.GONE);
        emptyState.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // The progress view is only hidden from this class, never shown.
        progress.setVisibility(View.GONE);
    }

    @Override
    public void refreshView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void highlightItem(int position) {
        highlighted = position;
        // Rebinds every row so the old highlight clears and the new one is set.
        adapter.notifyDataSetChanged();
    }

    private final class RowAdapter extends RecyclerView.Adapter<RowHolder> {
        private List<Alert> alerts() {
            // No copy is kept: each call reads the presenter's list, so positions refer to its
            // current order.
            return getPresenter().getAlertsList();
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final RowHolder holder = new RowHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.element_alert_row, parent, false));
            // a row that is being removed or laid out again has no position: its taps do nothing
            holder.itemView.setOnClickListener(v -> {
                // The alert is read at click time from the current list, not captured at bind
                // time, so a changed list still yields the alert now at the tapped row.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) getPresenter().pressListItem(alerts().get(holder.getAdapterPosition()));
            });
            holder.btnPlayStop.setOnClickListener(v -> {
                // Start/stop and remove hand the presenter a position, which it resolves in its
                // own list.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) getPresenter().onPlayStopClick(holder.getAdapterPosition());
            });
            holder.btnRemove.setOnClickListener(v -> {
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) getPresenter().removeAlert(holder.getAdapterPosition());
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            Alert alert = alerts().get(position);
            // Without symbol info the row falls back to the symbol id's string form.
            holder.txtSymbol.setText(alert.getSymbolInfo() != null ? alert.getSymbolInfo().getName() : String.valueOf(alert.getSymbolID()));
            holder.txtCondition.setText(getString(R.string.alert_row_condition, AlertUtils.Companion.getAlertTypeStr(alert.getAlertType()),
                    AlertUtils.Companion.getConditionSignStr(alert.getAlertCondition()), AlertTextKt.getFormatValue(alert)));
            holder.txtMessage.setText(alert.getMessage());
            // A NOT_ACTIVE alert offers start; every other state offers stop.
            holder.btnPlayStop.setText(alert.getState() == AlertOrderType.NOT_ACTIVE
                    ? R.string.alert_row_start : R.string.alert_row_stop);
            // Only the row at the highlighted position is activated; rebinding clears the mark
            // from every other row.
            holder.itemView.setActivated(position == highlighted);
        }

        @Override
        public int getItemCount() {
            return alerts().size();
        }
    }

    private static final class RowHolder extends RecyclerView.ViewHolder {
        final TextView txtSymbol;
        final TextView txtCondition;
        final TextView txtMessage;
        final TextView btnPlayStop;
        final View btnRemove;

        RowHolder(View view) {
            super(view);
            txtSymbol = view.findViewById(R.id.txtAlertSymbol);
            txtCondition = view.findViewById(R.id.txtAlertCondition);
            txtMessage = view.findViewById(R.id.txtAlertMessage);
            btnPlayStop = view.findViewById(R.id.btnAlertPlayStop);
            btnRemove = view.findViewById(R.id.btnAlertRemove);
        }
    }
}
