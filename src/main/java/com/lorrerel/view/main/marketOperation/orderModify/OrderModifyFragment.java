/*
 * Shows one working order for change: a two-column grid of its figures above a vertical list of
 * editable fields, with buttons to modify it, cancel it or execute it at market. The presenter is
 * resolved lazily from a named scope that this fragment opens and closes again in onDestroy.
 * onViewCreated passes the order id and mode to the presenter, then builds the field list from the
 * presenter's market objects and wires each button to a presenter action. From then on the
 * presenter drives the screen through the view methods, which refresh the figures and fields, show
 * or hide buttons, and set the error text. Resume and pause are forwarded to the presenter.
 */
package com.lorrerel.view.main.marketOperation.orderModify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.mvp.BaseMvpFragment;
import com.lorrerel.view.main.marketOperation.MarketOperationScope;
import com.lorrerel.view.main.marketOperation.marketOperationFull.MarketOperationFullRvAdapter;
import com.lorrerel.view.main.positions.GridFieldRvAdapter;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;


/**
 * Modifying a working order: its figures above, its editable fields below; it can be modified,
 * cancelled or executed at market.
 */
public final class OrderModifyFragment extends BaseMvpFragment<OrderModifyView, OrderModifyPresenter> implements OrderModifyView {
    /**
     * Argument keys; newInstance writes them and onViewCreated reads the order id and mode back.
     */
    private static final String ARG_ORDER_ID = "orderId";
    private static final String ARG_MODE = "mode";
    /**
     * Scope name shared by openScope in presenterDelegate and closeScope in onDestroy; both calls
     * must use the same string.
     */
    private static final String SCOPE = "MARKET_OPERATION_ORDER_MODIFY";
    private static final String ARG_CALLER = "callerTag";

    /**
     * Lazy caches the first result, so the scope is opened once per fragment instance even though
     * getPresenter is called from several lifecycle methods.
     */
    private final Lazy<OrderModifyPresenter> presenterDelegate = LazyKt.lazy(() ->
            (OrderModifyPresenter) MarketOperationScope.openScope(this, SCOPE)
                    .get(Reflection.getOrCreateKotlinClass(OrderModifyPresenter.class), null, null));
    /**
     * Created with the fragment rather than with its view, so it lives as long as the fragment.
     */
    private final GridFieldRvAdapter infoAdapter = new GridFieldRvAdapter();
    /**
     * Null until onViewCreated, so updateMarketObjects and updateOrder need the view to exist
     * first.
     */
    private MarketOperationFullRvAdapter fieldAdapter;
    private TextView txtError;
    private Button btnExecuteAtMarket;
    private View btnCancel;

    /** callerTag names the screen the order was opened from. */
    public static OrderModifyFragment newInstance(long orderId, int mode, String callerTag) {
        Bundle args = new Bundle();
        args.putLong(ARG_ORDER_ID, orderId);
        args.putInt(ARG_MODE, mode);
        args.putString(ARG_CALLER, callerTag);
        OrderModifyFragment fragment = new OrderModifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected OrderModifyPresenter getPresenter() {
        return presenterDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_operation_modify, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        OrderModifyPresenter presenter = getPresenter();
        // requireArguments throws IllegalStateException when no arguments were set, so the
        // fragment has to be built through newInstance.
        presenter.initOrderInfo(requireArguments().getLong(ARG_ORDER_ID), requireArguments().getInt(ARG_MODE));
        RecyclerView infoList = view.findViewById(R.id.infoList);
        // Two columns, so the figures fill row by row: items 0 and 1 share the first row, items 2
        // and 3 the second.
        infoList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        infoList.setAdapter(infoAdapter);
        RecyclerView fieldList = view.findViewById(R.id.fieldList);
        fieldList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        fieldAdapter = new MarketOperationFullRvAdapter(presenter.getMarketObjects());
        fieldList.setAdapter(fieldAdapter);
        txtError = view.findViewById(R.id.txtOperationError);
        // The layout's secondary button is given the execute-at-market label and action here.
        btnExecuteAtMarket = view.findViewById(R.id.btnOperationSecondary);
        btnExecuteAtMarket.setText(R.string.operation_execute_at_market);
        btnExecuteAtMarket.setOnClickListener(v -> presenter.pressChangeToMarket());
        btnCancel = view.findViewById(R.id.btnOperationCancel);
        btnCancel.setOnClickListener(v -> presenter.pressCancelOrder());
        view.findViewById(R.id.btnOperationModify).setOnClickListener(v -> presenter.pressModifyOrder());
        view.findViewById(R.id.btnBack).setOnClickListener(v -> close());
        // Runs only after every field and listener is assigned, so any view callback reached from
        // the base class finds txtError, both buttons and fieldAdapter already set.
        super.onViewCreated(view, savedInstanceState);
        // First fill of the info grid; after this, updateOrder and updateQuote refill it.
        updateMarketInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenter().onPause();
    }

    @Override
    public void updateOrder() {
        updateMarketInfo();
        updateMarketObjects();
    }

    @Override
    public void updateQuote() {
        updateMarketInfo();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void updateMarketInfo() {
        // The cast goes through a wildcard list and is unchecked, so the element types are not
        // verified at this point.
        infoAdapter.setItems((List<KeyItem>) (List<?>) getPresenter().getMarketInfoList());
    }

    @Override
    public void updateMarketObjects() {
        fieldAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCancelButtonVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden button gives up its space in the layout.
        btnCancel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setExecuteAtMarketVisible(boolean visible) {
        btnExecuteAtMarket.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String error) {
        txtError.setText(error);
        txtError.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        txtError.setVisibility(View.GONE);
    }

    @Override
    public void close() {
        // The back button and the presenter both end here, popping the top entry of the fragment
        // manager's back stack.
        requireFragmentManager().popBackStack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the scope that presenterDelegate opened on first access.
        MarketOperationScope.closeScope(this, SCOPE);
    }
}
