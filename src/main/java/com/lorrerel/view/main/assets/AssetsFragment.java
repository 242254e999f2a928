/*
 * Shows the account's assets in a list whose rows come from AssetsRvAdapter. The adapter is built
 * over the presenter's own item list and field preparer, so when the presenter refills that list
 * and calls updateList, the rows are redrawn. Row clicks and the sell-exchange pick go back to the
 * presenter, which answers through updateList, markItem and setEmptyState; back presses go to the
 * presenter as well.
 */
package com.lorrerel.view.main.assets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.mvp.BaseMvpFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.scope.LifecycleOwnerExtKt;

/** The account's assets (MainRouter.showAssets puts it in the positions-and-assets tab). */
public final class AssetsFragment extends BaseMvpFragment<AssetsView, AssetsPresenter> implements AssetsView {
    /**
     * Resolved from the host activity's Koin scope on first use, so getPresenter needs the
     * fragment to be attached to an activity.
     */
    private final Lazy<AssetsPresenter> presenterDelegate = LazyKt.lazy(() ->
            (AssetsPresenter) LifecycleOwnerExtKt.getCurrentScope(requireActivity())
                    .get(Reflection.getOrCreateKotlinClass(AssetsPresenter.class), null, null));
    private AssetsRvAdapter adapter;
    private RecyclerView list;

    public static AssetsFragment newInstance() {
        return new AssetsFragment();
    }

    @Override
    protected AssetsPresenter getPresenter() {
        return presenterDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_assets, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AssetsPresenter presenter = getPresenter();
        // The adapter keeps the very list that getItems returns, not a copy; the first component
        // of a click is handed over as the row position.
        adapter = new AssetsRvAdapter(view.getContext(), presenter.getPrepareAssetFields(), presenter.getItems(), click -> {
            getPresenter().pressItem(click.getFirst());
            return Unit.INSTANCE;
        }, () -> {
            getPresenter().pressSellExchange();
            return Unit.INSTANCE;
        });
        list = view.findViewById(R.id.assetList);
        list.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        // With no item animator, rows are redrawn in place on each notifyDataSetChanged, which
        // quote updates can bring every half second.
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        // The adapter and the list are set before super.onViewCreated, so any view calls made
        // during it find them.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void backPress() {
        getPresenter().backPress();
    }

    @Override
    public void updateList() {
        // a quote may come while the tab's view is gone (another screen over it)
        if (adapter == null || getView() == null) {
            return;
        }
        ((TextView) requireView().findViewById(R.id.txtColumn0)).setText(getPresenter().getColumnTitle(0));
        ((TextView) requireView().findViewById(R.id.txtColumn1)).setText(getPresenter().getColumnTitle(1));
        ((TextView) requireView().findViewById(R.id.txtColumn2)).setText(getPresenter().getColumnTitle(2));
        // After the three column titles are set, the whole list rebinds, because any row may have
        // changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void markItem(int position) {
        adapter.markItem(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setEmptyState(boolean empty) {
        if (getView() == null) {
            return;
        }
        requireView().findViewById(R.id.assetsEmpty).setVisibility(empty ? View.VISIBLE : View.GONE);
        // The empty note and the list never show together: when empty is true, the list is hidden.
        list.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
