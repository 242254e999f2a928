/*
 * Hosts a tab slider above a container for child fragments. The presenter, taken from the
 * activity's current scope, gets the child fragment manager both at init and on every tab press,
 * so the panels it places live inside this fragment. initViews fills the tab list, selectTab maps
 * an enum value to a tab index, and setAssetsAllowed shows either both tabs or only the first one.
 */
package com.lorrerel.view.main.positionsandassets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.SliderBoxElement;
import com.lorrerel.mvp.BaseMvpFragment;
import com.lorrerel.utils.enums.PositionsAndAssetsPanelType;
import com.lorrerel.view.customViews.sliderBox.SliderBox;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.scope.LifecycleOwnerExtKt;

/**
 * The positions-and-assets screen: its tabs (positions; assets where the account allows them) over
 * the container into which the presenter's router puts the positions or the assets list.
 */
public final class PositionsAndAssetsFragment extends BaseMvpFragment<PositionsAndAssetsView, PositionsAndAssetsPresenter> implements PositionsAndAssetsView {
    private final Lazy<PositionsAndAssetsPresenter> presenterDelegate = LazyKt.lazy(() ->
            (PositionsAndAssetsPresenter) LifecycleOwnerExtKt.getCurrentScope(requireActivity())
                    .get(Reflection.getOrCreateKotlinClass(PositionsAndAssetsPresenter.class), null, null));
    private final List<SliderBoxElement> tabs = new ArrayList<>();

    public static PositionsAndAssetsFragment newInstance() {
        return new PositionsAndAssetsFragment();
    }

    @Override
    protected PositionsAndAssetsPresenter getPresenter() {
        return presenterDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_positions_and_assets, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing the child manager, not the parent one, ties the panels' lifecycle to this
        // fragment.
        tabBox().setOnSelectListener(position -> getPresenter().pressTab(position, getChildFragmentManager()));
        getPresenter().initViews(getChildFragmentManager());
        setTitle(R.string.menu_title_positions_and_assets);
    }

    private SliderBox tabBox() {
        // The slider is looked up on each call, so this is only usable while the view exists.
        return requireView().findViewById(R.id.positionsAndAssetsTabs);
    }

    @Override
    public void initViews() {
        // Clearing first keeps repeated calls from adding duplicate tabs. The order is fixed:
        // index 0 is positions and index 1 is assets.
        tabs.clear();
        tabs.add(new SliderBoxElement(getString(R.string.positions_tab_positions), R.id.positionsAndAssets_positions_button_slider_id));
        tabs.add(new SliderBoxElement(getString(R.string.positions_tab_assets), R.id.positionsAndAssets_assets_button_slider_id));
        tabBox().setItems(tabs);
    }

    @Override
    public void selectTab(PositionsAndAssetsPanelType mode) {
        // The enum's ordinal is used directly as the tab index, so its declaration order must
        // match the tab order set in initViews.
        tabBox().setSelected(mode.ordinal());
    }

    @Override
    public void setAssetsAllowed(boolean allowed) {
        // subList(0, 1) is a view of the positions tab alone. tabs must already be filled by
        // initViews, because subList(0, 1) on an empty list throws.
        tabBox().setItems(allowed ? tabs : tabs.subList(0, 1));
    }
}
