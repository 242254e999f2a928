/*
 * Hosts the create-or-edit alert screen: the presenter's quote items go in a two-column grid and
 * the presenter's alert rows in a vertical list. The fragment turns the presenter's calls into
 * view changes. The alert id arrives in the arguments and is handed to the presenter's onCreate
 * once all views are found. Lookup picks and orders from the order entry are forwarded to the
 * presenter. The action button calls the create or the apply method depending on whether the edit
 * panel is shown.
 */
package com.lorrerel.view.main.alert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.mvp.BaseMvpFragment;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.view.main.lookup.LookupFragment;
import com.lorrerel.view.main.positions.GridFieldRvAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.scope.LifecycleOwnerExtKt;

/**
 * Creating or editing a price alert: the instrument's quote above, the alert's fields below, and the
 * button that creates the alert or applies the edit. The instrument comes from the lookup and an
 * order to place comes from the order entry, both opened from here.
 */
public final class CreateAlertFragment extends BaseMvpFragment<CreateAlertView, CreateAlertPresenter>
        implements CreateAlertView, LookupFragment.LookupFragmentListener {
    private static final String ARG_ALERT_ID = "alertId";

    /**
     * Resolved lazily from the activity's Koin scope, so requireActivity runs at the first
     * getPresenter call, after the fragment is attached.
     */
    private final Lazy<CreateAlertPresenter> presenterDelegate = LazyKt.lazy(() ->
            (CreateAlertPresenter) LifecycleOwnerExtKt.getCurrentScope(requireActivity())
                    .get(Reflection.getOrCreateKotlinClass(CreateAlertPresenter.class), null, null));
    private final GridFieldRvAdapter quoteAdapter = new GridFieldRvAdapter();
    private CreateAlertRvAdapter fieldAdapter;
    private TextView txtErrors;
    private Button btnAction;
    private ImageView imgImportance;
    /**
     * False until showEditAlertPanel sets it; it picks which presenter method the action button
     * calls.
     */
    private boolean editing;

    /** A null id creates a new alert; a known id edits that alert. */
    public static CreateAlertFragment newInstance(Long alertId) {
        // The id key is left out for a new alert, and onViewCreated reads that as a null id.
        Bundle args = new Bundle();
        if (alertId != null) {
            args.putLong(ARG_ALERT_ID, alertId);
        }
        CreateAlertFragment fragment = new CreateAlertFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected CreateAlertPresenter getPresenter() {
        return presenterDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_alert, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        CreateAlertPresenter presenter = getPresenter();
        RecyclerView quoteList = view.findViewById(R.id.infoList);
        quoteList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        quoteList.setAdapter(quoteAdapter);
        RecyclerView fieldList = view.findViewById(R.id.fieldList);
        fieldList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        fieldAdapter = new CreateAlertRvAdapter(presenter.getAlertObjects());
        fieldList.setAdapter(fieldAdapter);
        txtErrors = view.findViewById(R.id.txtOperationError);
        imgImportance = view.findViewById(R.id.imgImportance);
        btnAction = view.findViewById(R.id.btnAlertAction);
        // the presenter's pressCreateAlert replaces the edited alert, its pressApplyAlert adds a new one
        btnAction.setOnClickListener(v -> {
            if (editing) {
                presenter.pressCreateAlert();
            } else {
                presenter.pressApplyAlert();
            }
        });
        view.findViewById(R.id.btnBack).setOnClickListener(v -> presenter.backPress());
        // The presenter holds the fragment through a WeakReference, which does not keep the
        // fragment from being collected.
        presenter.initTargetFragment(new WeakReference<>(this));
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        // Called last, once every view field is set, because the presenter may at once call
        // showCreateAlertPanel, showErrors and the like, which use those fields. The stored long
        // is narrowed to int, so an id beyond the int range would wrap.
        presenter.onCreate(args.containsKey(ARG_ALERT_ID) ? (int) args.getLong(ARG_ALERT_ID) : null);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onResume();
    }

    @Override
    public void onDestroy() {
        // The presenter is told before the fragment's own teardown runs.
        getPresenter().onDestroy();
        super.onDestroy();
    }

    /** An order made in the order entry opened from this alert. */
    public void addOrder(Order order) {
        getPresenter().addOrder(order);
    }

    @Override
    public void onAddInstrument(SymbolInfo symbolInfo) {
        getPresenter().addInstrument(symbolInfo);
    }

    @Override
    public void onRemoveInstrument(SymbolInfo symbolInfo) {
        // the alert keeps the instrument picked last: a removal in the lookup changes nothing here
    }

    @Override
    public void showCreateAlertPanel() {
        editing = false;
        btnAction.setText(R.string.create_alert_create);
    }

    @Override
    public void showEditAlertPanel() {
        editing = true;
        btnAction.setText(R.string.create_alert_apply);
    }

    @Override
    public void setActionButtonEnabled(boolean enabled) {
        btnAction.setEnabled(enabled);
    }

    @Override
    public void setImportanceIcon(int iconRes) {
        imgImportance.setImageResource(iconRes);
    }

    @Override
    public void showErrors(List<String> errors) {
        // Errors are joined one per line; an empty list still shows the error view, with empty
        // text.
        txtErrors.setText(android.text.TextUtils.join("\n", errors));
        txtErrors.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideErrors() {
        txtErrors.setVisibility(View.GONE);
    }

    @Override
    public void updateQuoteInfo() {
        quoteAdapter.setItems(getPresenter().getSymbolInformationList());
    }

    @Override
    public void onAlertChanged() {
        // Redraws every row, and each row reads the presenter's current alert.
        fieldAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshAlerts() {
        // Also reloads the quote grid, which onAlertChanged leaves as it is.
        fieldAdapter.notifyDataSetChanged();
        updateQuoteInfo();
    }

    @Override
    public void closeScreen() {
        // Pops the top entry of the fragment manager's back stack.
        requireFragmentManager().popBackStack();
    }
}
