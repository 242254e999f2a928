/*
 * A screen for editing an open position. Its presenter is resolved from a named scope that this
 * fragment opens on first use and closes in onDestroy, so the presenter lasts as long as the
 * fragment rather than its view. onViewCreated hands the position id and mode from the arguments
 * to the presenter. It then builds a two-column grid of the presenter's info items and a vertical
 * list of its editable field objects. After that the presenter drives the screen through the view
 * callbacks: it refreshes the grid and the fields, shows or hides the error text, and toggles the
 * modify button.
 */
package com.lorrerel.view.main.positionModify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Modifying a position's stop loss and take profit: the position's figures above, its editable
 * fields below, and the modify button while the edit is valid.
 */
public final class PositionModifyFragment extends BaseMvpFragment<PositionModifyView, PositionModifyPresenter> implements PositionModifyView {
    private static final String ARG_POSITION_ID = "positionId";
    private static final String ARG_MODE = "mode";
    /**
     * The same name is used to resolve the presenter and to close the scope in onDestroy.
     */
    private static final String SCOPE = "MARKET_OPERATION_POSITION_MODIFY";

    /**
     * Lazy, so the scope is opened on the first getPresenter call, and every later call returns
     * that same presenter instance.
     */
    private final Lazy<PositionModifyPresenter> presenterDelegate = LazyKt.lazy(() ->
            (PositionModifyPresenter) MarketOperationScope.openScope(this, SCOPE)
                    .get(Reflection.getOrCreateKotlinClass(PositionModifyPresenter.class), null, null));
    private final GridFieldRvAdapter infoAdapter = new GridFieldRvAdapter();
    private MarketOperationFullRvAdapter fieldAdapter;
    private TextView txtError;
    private View btnModify;

    /**
     * The id and mode go in the arguments, which the framework restores when it re-creates the
     * fragment.
     */
    public static PositionModifyFragment newInstance(long positionId, int mode) {
        Bundle args = new Bundle();
        args.putLong(ARG_POSITION_ID, positionId);
        args.putInt(ARG_MODE, mode);
        PositionModifyFragment fragment = new PositionModifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected PositionModifyPresenter getPresenter() {
        return presenterDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_operation_modify, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        PositionModifyPresenter presenter = getPresenter();
        // This runs before the field adapter below takes presenter.getMarketObjects().
        presenter.initPositionInfo(requireArguments().getLong(ARG_POSITION_ID), requireArguments().getInt(ARG_MODE));
        RecyclerView infoList = view.findViewById(R.id.infoList);
        infoList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        infoList.setAdapter(infoAdapter);
        RecyclerView fieldList = view.findViewById(R.id.fieldList);
        fieldList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        // updateFields only calls notifyDataSetChanged, so edits appear only through changes to
        // the objects this adapter was built with.
        fieldAdapter = new MarketOperationFullRvAdapter(presenter.getMarketObjects());
        fieldList.setAdapter(fieldAdapter);
        txtError = view.findViewById(R.id.txtOperationError);
        btnModify = view.findViewById(R.id.btnOperationModify);
        btnModify.setOnClickListener(v -> presenter.pressModifyPosition());
        view.findViewById(R.id.btnBack).setOnClickListener(v -> presenter.backPress());
        // updateInfoList then fills the grid once with the presenter's current info.
        super.onViewCreated(view, savedInstanceState);
        updateInfoList();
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
    @SuppressWarnings("unchecked")
    public void updateInfoList() {
        // The cast through List<?> retypes the presenter's list. setItems copies the elements, so
        // the grid changes only when this method runs again.
        infoAdapter.setItems((List<KeyItem>) (List<?>) getPresenter().getMarketInfoList());
    }

    @Override
    public void updateFields() {
        fieldAdapter.notifyDataSetChanged();
    }

    @Override
    public void setModifyButtonVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        btnModify.setVisibility(visible ? View.VISIBLE : View.GONE);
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

    /**
     * A changed position refreshes both lists, while an updated one (onPositionUpdated) refreshes
     * only the info grid.
     */
    @Override
    public void onPositionChanged() {
        updateInfoList();
        updateFields();
    }

    @Override
    public void onPositionUpdated() {
        updateInfoList();
    }

    @Override
    public void close() {
        requireFragmentManager().popBackStack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This releases the scope opened by presenterDelegate under the same name.
        MarketOperationScope.closeScope(this, SCOPE);
    }
}
