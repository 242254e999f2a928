/*
 * Shows the selected instrument's details as an expandable list, with one group per section title
 * and its fields beneath. Every group is opened after each update. The presenter is taken lazily
 * from the host activity's Koin scope and receives the resume, pause and destroy-view events and
 * back-button presses. showChildItems rebuilds the adapter from a copy of the map, keeping the
 * map's iteration order for the group titles and their children.
 */
package com.lorrerel.view.main.symbolinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.SingleKeyItem;
import com.lorrerel.mvp.BaseMvpFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.scope.LifecycleOwnerExtKt;

/**
 * The selected instrument's details, section by section; all sections start open.
 */
public final class InfoFragment extends BaseMvpFragment<InfoView, InfoPresenter> implements InfoView {
    /**
     * Resolved only on first use, since requireActivity throws while the fragment is not attached.
     * The two nulls pass no qualifier and no parameters.
     */
    private final Lazy<InfoPresenter> presenterDelegate = LazyKt.lazy(() ->
            (InfoPresenter) LifecycleOwnerExtKt.getCurrentScope(requireActivity())
                    .get(Reflection.getOrCreateKotlinClass(InfoPresenter.class), null, null));
    private final InfoExpandableRvAdapter adapter = new InfoExpandableRvAdapter();
    private ExpandableListView list;

    public static InfoFragment newInstance() {
        return new InfoFragment();
    }

    @Override
    protected InfoPresenter getPresenter() {
        return presenterDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Kept in a field for showChildItems, which therefore needs onViewCreated to have run
        // first.
        list = view.findViewById(R.id.infoList);
        list.setAdapter(adapter);
        view.findViewById(R.id.btnBack).setOnClickListener(v -> getPresenter().backPress());
        setTitle(R.string.menu_title_symbol_info);
        super.onViewCreated(view, savedInstanceState);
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
    public void onDestroyView() {
        // The presenter is told while the view still exists, before the base class tears it down.
        getPresenter().onDestroyView();
        super.onDestroyView();
    }

    @Override
    public FragmentActivity getHostActivity() {
        // Throws when the fragment is not attached to an activity.
        return requireActivity();
    }

    @Override
    public void showChildItems(Map<String, ArrayList<SingleKeyItem>> childItems) {
        // The LinkedHashMap copy keeps the caller's iteration order, so the key array and the map
        // given to the adapter list the sections in the same order.
        Map<String, ArrayList<SingleKeyItem>> copy = new LinkedHashMap<>(childItems);
        adapter.clearData();
        adapter.addData(copy.keySet().toArray(new String[0]), copy);
        adapter.notifyDataSetChanged();
        // Runs after notifyDataSetChanged, so getGroupCount is the new count. For example, three
        // section titles give groups 0, 1 and 2, all expanded.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            list.expandGroup(i);
        }
    }
}
