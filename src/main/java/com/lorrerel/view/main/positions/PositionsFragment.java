/*
 * Lists positions in a RecyclerView whose adapter is built from the presenter's field definitions
 * and position list. Row events come back as (code, item) pairs, and onItemClick turns each into
 * one presenter press method; taps on a group header go to pressPositionGroup. The presenter is
 * resolved from the activity's current Koin scope rather than a scope tied to this fragment, and
 * this fragment closes no scope. The presenter calls back through PositionsView to mark a row,
 * swap in the empty state, show or hide progress, and toggle the close-all button and the chart
 * title.
 */
package com.lorrerel.view.main.positions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.PositionItem;
import com.lorrerel.core.models.data.SuperPosition;
import com.lorrerel.mvp.BaseMvpFragment;
import com.lorrerel.profinanceapi.models.records.Position;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.scope.LifecycleOwnerExtKt;

/**
 * The account's open positions (MainRouter.showPositions puts it in the positions-and-assets tab,
 * navigateToEmpty on its own). A row's press selects it (a super position opens or closes its
 * sub positions); its swipe buttons close, modify, chart or exercise the position, as the row
 * reports them: 0 select, 1 close, 2 modify, 3 chart, 4 exercise.
 */
public final class PositionsFragment extends BaseMvpFragment<PositionsView, PositionsPresenter> implements PositionsView {
    /**
     * Resolved on first use; every later getPresenter call returns the same instance.
     */
    private final Lazy<PositionsPresenter> presenterDelegate = LazyKt.lazy(() ->
            (PositionsPresenter) LifecycleOwnerExtKt.getCurrentScope(requireActivity())
                    .get(Reflection.getOrCreateKotlinClass(PositionsPresenter.class), null, null));
    private PositionsRvAdapter adapter;
    private RecyclerView list;

    public static PositionsFragment newInstance() {
        return new PositionsFragment();
    }

    @Override
    protected PositionsPresenter getPresenter() {
        return presenterDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_positions, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        PositionsPresenter presenter = getPresenter();
        // updateList and updateView only notify this adapter, so it must read the same lists the
        // presenter changes.
        adapter = new PositionsRvAdapter(presenter.getPreparePositionFields(), presenter.getPositionList(), pair -> {
            onItemClick(pair);
            return Unit.INSTANCE;
        });
        adapter.getGroupPositionDelegateAdapter().setOnGroupClick(group -> {
            getPresenter().pressPositionGroup(group);
            return Unit.INSTANCE;
        });
        list = view.findViewById(R.id.positionList);
        list.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        // With no item animator, the frequent full notifyDataSetChanged refreshes redraw rows
        // without change animations.
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        view.findViewById(R.id.btnCloseAll).setOnClickListener(v -> getPresenter().pressCloseAll());
        super.onViewCreated(view, savedInstanceState);
        // initViews is called only after the whole list and the close-all button are wired.
        presenter.initViews();
    }

    /**
     * The item's position is read once before the switch. Code 0 is the only code that depends on
     * the item type: a SuperPosition passes the whole item, while any other item passes its
     * position. Unknown codes are ignored.
     */
    private void onItemClick(Pair<Integer, ? extends PositionItem> click) {
        PositionItem item = click.getSecond();
        Position position = item.getPosition();
        switch (click.getFirst()) {
            case 0:
                if (item instanceof SuperPosition) {
                    getPresenter().pressSuperPosition(item);
                } else {
                    getPresenter().pressListItem(position);
                }
                break;
            case 1:
                getPresenter().pressClosePosition(position);
                break;
            case 2:
                getPresenter().pressModifyPosition(position);
                break;
            case 3:
                getPresenter().pressChart(position);
                break;
            case 4:
                getPresenter().pressExercisePosition(position);
                break;
            default:
                break;
        }
    }

    @Override
    public void backPress() {
        getPresenter().backPress();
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
    public void selectPosition(Position position) {
        // markItem is followed by a full refresh, so both the row that lost the mark and the row
        // that gained it are redrawn.
        adapter.markItem(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setCloseAllButtonVisible(boolean visible) {
        // These setters look views up through requireView, which throws IllegalStateException if
        // called while the fragment has no view.
        requireView().findViewById(R.id.btnCloseAll).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEmptyState(boolean empty) {
        requireView().findViewById(R.id.positionsEmpty).setVisibility(empty ? View.VISIBLE : View.GONE);
        // The empty placeholder and the list are always shown one at a time.
        list.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTabletChartVisible(boolean visible) {
        requireView().findViewById(R.id.positionsChartTitle).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
        // Only updateView hides the progress again; updateList leaves it as it is.
        requireView().findViewById(R.id.positionsProgress).setVisibility(View.VISIBLE);
    }

    @Override
    public void updateList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateView() {
        requireView().findViewById(R.id.positionsProgress).setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }
}
