package com.lorrerel.view.main.chart.indicatorlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.lifecycle.o;

import c.g.b.g;
import c.g.b.l;
import c.g.b.m;
import c.g.b.t;
import c.g.b.v;
import c.h_2;
import c.i_2;
import c.k.k;
import c.y;

import com.lorrerel.ModuleResources.ViewIds;
import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.IndicatorClickData;
import com.lorrerel.mvp.BaseMvpFragment;
import com.lorrerel.mvp.BaseMvpPresenter;

import java.util.HashMap;

/**
 * Shows the indicator groups as an expandable list and passes each row click to the presenter,
 * chosen by the click type.
 */
public final class IndicatorsListFragment extends BaseMvpFragment implements IndicatorsListView {
    static final k[] $$delegatedProperties = {(k) v.a(new t(v.a(IndicatorsListFragment.class), "presenter",
            "getPresenter()Lcom/lorrerel/view/main/chart/chartMenu/indicatorsList/IndicatorsListPresenter;"))};

    private final h_2 presenterDelegate;
    /**
     * Reads the presenter through the delegate set up in the constructor, so the presenter is
     * created by the provider rather than passed in.
     */
    protected IndicatorsListPresenter getIndicatorsPresenter() {
        h_2 delegate = this.presenterDelegate;
        k property = $$delegatedProperties[0];
        return (IndicatorsListPresenter) delegate.a();

    }

    private IndicatorsExpandableRvAdapter indicatorsAdapter;
    private HashMap viewCache;

    public IndicatorsListFragment() {
     // Resolves the presenter lazily from the Koin scope of the owner
     final class PresenterProvider extends m implements c.g.a.a_2 {
        PresenterProvider() {
            super(0);
        }
         /**
          * The lookup uses no qualifier and no parameters, so an IndicatorsListPresenter binding
          * must be available in the owner's scope when the presenter is first read.
          */
         public final IndicatorsListPresenter createPresenter() {
            org.koin.a.j.a_2 koinScope = org.koin.android.scope.a_2.a((o) IndicatorsListFragment.this.getScopeOwner());
            org.koin.a.h.a_2 qualifier = (org.koin.a.h.a_2) null;
            c.g.a.a_2 parameters = (c.g.a.a_2) null;
            return (IndicatorsListPresenter) koinScope.b(v.a(IndicatorsListPresenter.class), qualifier, parameters);
        }

        @Override
        public Object invoke() {
            return this.createPresenter();
        }
    }
        this.presenterDelegate = i_2.a((c.g.a.a_2)(new PresenterProvider()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        l.b(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_indicators, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        l.b(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the adapter has to be created and set before expandAllGroups, which reads
        // its group count. The list view is found through getView(), which is only present after
        // onCreateView.
        this.initIndicatorsExpandableList();
        ((ExpandableListView)this.findCachedView(ViewIds.containerExpantableListIndicators)).setOnGroupClickListener((ExpandableListView.OnGroupClickListener)IndicatorGroupClickListener.instance);
        // Groups start expanded, so the first click on a group collapses it and the listener
        // switches to the right arrow.
        this.expandAllGroups();
    }

    private void initIndicatorsExpandableList() {
       final class IndicatorClickHandler extends m implements c.g.a.b_2 {
            IndicatorClickHandler() {
                super(1);
            }

            public final void handleClick(IndicatorClickData indicatorClickData) {
                l.b(indicatorClickData, "indicatorClickData");
                // Type 0 is a plain row press, where the presenter decides between add and edit; 1
                // edits, 2 removes and 3 adds. Any other type is ignored.
                switch (indicatorClickData.getClickType()) {
                    case 0:
                        IndicatorsListFragment.this.getIndicatorsPresenter().pressIndicator(indicatorClickData.getIndicator(), indicatorClickData.getPosition());
                        break;
                    case 1:
                        IndicatorsListFragment.this.getIndicatorsPresenter().pressIndicatorEdit(indicatorClickData.getPosition());
                        break;
                    case 2:
                        IndicatorsListFragment.this.getIndicatorsPresenter().pressIndicatorRemove(indicatorClickData.getPosition());
                        break;
                    case 3:
                        IndicatorsListFragment.this.getIndicatorsPresenter().pressIndicatorAdd(indicatorClickData.getIndicator());
                }

            }

            @Override
            public Object invoke(Object clickData) {
                this.handleClick((IndicatorClickData)clickData);
                return y.a;
            }
        }

        this.indicatorsAdapter  = new IndicatorsExpandableRvAdapter((c.g.a.b_2)(new IndicatorClickHandler()));
        IndicatorsExpandableRvAdapter adapter = this.indicatorsAdapter ;
        // Throws when the adapter has not been initialized
        if (this.indicatorsAdapter  == null) {
            l.b("mIndicatorsExpandableRvAdapter");
        }

        // The groups come from the presenter's map; its ADD entry is refilled each time the
        // presenter's view is attached.
        adapter.setData(this.getIndicatorsPresenter().getIndicatorsList());

        ExpandableListView listView = (ExpandableListView)this.findCachedView(ViewIds.containerExpantableListIndicators);
        adapter = this.indicatorsAdapter ;

        if (this.indicatorsAdapter  == null) {
            l.b("mIndicatorsExpandableRvAdapter");
        }

        listView.setAdapter((ExpandableListAdapter)adapter);
    }

    @Override
    public View findCachedView(int viewId) {
        if (this.viewCache  == null) {
            this.viewCache  = new HashMap();
        }

        View cachedView = (View)this.viewCache.get(viewId);
        if (cachedView == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return (View)null;
            }

            View foundView = rootView.findViewById(viewId);
            this.viewCache.put(viewId, foundView);
            return foundView;
        } else {
            return cachedView;
        }
    }

    @Override
    public BaseMvpPresenter getPresenter() {
        return (BaseMvpPresenter) this.getIndicatorsPresenter();
    }

    @Override
    public void backPress() {
        this.getIndicatorsPresenter().backPress();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache  != null) {
            this.viewCache.clear();
        }

    }

    /**
     * The group count is read once before the loop, so groups added during the loop are not
     * expanded.
     */
    public void expandAllGroups() {
        int position = 0;

        IndicatorsExpandableRvAdapter adapter = this.indicatorsAdapter ;
        if (this.indicatorsAdapter  == null) {
            l.b("mIndicatorsExpandableRvAdapter");
        }

        for(int groupCount = adapter.getGroupCount(); position < groupCount; ++position) {
            ((ExpandableListView)this.findCachedView(ViewIds.containerExpantableListIndicators)).expandGroup(position);
        }

    }

    @Override
    public void updateAllList() {
        IndicatorsExpandableRvAdapter adapter = this.indicatorsAdapter ;
        if (this.indicatorsAdapter  == null) {
            l.b("mIndicatorsExpandableRvAdapter");
        }

        adapter.notifyDataSetChanged();
    }


    public static final IndicatorsListFragment.Companion Companion = new IndicatorsListFragment.Companion((g)null);

    public static final class Companion {
        /**
         * Takes no arguments, so the fragment is built with no arguments bundle.
         */
        public final IndicatorsListFragment newInstance() {
            return new IndicatorsListFragment();
        }

        private Companion() {
        }

        public Companion(g marker) {
            this();
        }
    }
}
