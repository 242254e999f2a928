/*
 * Shows the More screen, a vertical list of menu entries plus a tappable warning banner, and
 * forwards every user action and lifecycle event to a MorePresenter resolved lazily from the Koin
 * scope of the hosting activity. onViewCreated builds the list adapter from the presenter's menu
 * list and wires the banner click. Only after that does it call the presenter's initViews.
 * notifyMenuChanged and showWarning are the view callbacks that update the list and the banner.
 * Views are fetched through findCachedView, whose id-to-view map is emptied in onDestroyView so a
 * recreated view tree is never served views from the old one.
 */
package com.lorrerel.view.main.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.ViewIds;
import com.lorrerel.colmex.R;
import com.lorrerel.core.menu.Menu;
import com.lorrerel.mvp.BaseMvpFragment;
import com.lorrerel.mvp.BaseMvpPresenter;
import com.lorrerel.utils.extensions.RecyclerViewExtensionsKt;
import com.lorrerel.utils.extensions.TextViewExtensionsKt;
import com.lorrerel.view.customViews.RecyclerItemDivider;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.androidx.scope.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class MoreFragment extends BaseMvpFragment implements MoreView {

	static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MoreFragment.class), "presenter", "getPresenter()Lcom/lorrerel/view/main/more/MorePresenter;"))};
	@NotNull
	public static final Companion Companion = new Companion(null);
	/**
	 * Set only by initMoreList; notifyMenuChanged and initMoreList throw
	 * UninitializedPropertyAccessException if it is still null.
	 */
	private MoreRvAdapter mMoreRvAdapter;
	/**
	 * Created on the first findCachedView call; keys are view ids and values the views found for
	 * them.
	 */
	private HashMap viewCache;
	/**
	 * Resolution happens on the first getPresenter call, not at construction, so the fragment can
	 * be created before it is attached to an activity.
	 */
	private final Lazy<MorePresenter> presenterLazy;

	public MoreFragment() {
		// The presenter is resolved lazily from the Koin scope
		this.presenterLazy = LazyKt.lazy(new Function0<MorePresenter>() {
			@Override
			public MorePresenter invoke() {
				// The current activity must be a LifecycleOwner when the presenter is first
				// requested, or this cast fails. Passing no qualifier or parameters asks the scope
				// for its unqualified MorePresenter definition.
				Scope scope = LifecycleOwnerExtKt.getCurrentScope((LifecycleOwner) MoreFragment.this.getCurrentActivity());
				Qualifier qualifier = null;
				Function0 parameters = null;
				return (MorePresenter) scope.get(Reflection.getOrCreateKotlinClass(MorePresenter.class), qualifier, parameters);
			}
		});
	}

	private final void initMoreList() {
		// Each row click is forwarded unchanged to the presenter's pressMenuItem.
		MoreRvAdapter moreRvAdapter = new MoreRvAdapter(this.getPresenter().getMoreMenuList(), new Function1<Menu, Unit>() {
			@Override
			public Unit invoke(Menu menuItem) {
				Intrinsics.checkParameterIsNotNull(menuItem, "menuItem");
				MoreFragment.this.getPresenter().pressMenuItem(menuItem);
				return Unit.INSTANCE;
			}
		});
		// Tells RecyclerView that the adapter's item ids stay stable across the full refreshes
		// that notifyMenuChanged triggers.
		moreRvAdapter.setHasStableIds(true);
		mMoreRvAdapter = moreRvAdapter;
		((RecyclerView) this.findCachedView(ViewIds.moreList)).setHasFixedSize(true);
		RecyclerView moreListView = (RecyclerView) this.findCachedView(ViewIds.moreList);
		Intrinsics.checkExpressionValueIsNotNull(moreListView, "moreList");
		// With no item animator, refreshes redraw rows without change animations.
		moreListView.setItemAnimator((RecyclerView.ItemAnimator) null);
		RecyclerView moreListLayout = (RecyclerView) this.findCachedView(ViewIds.moreList);
		Intrinsics.checkExpressionValueIsNotNull(moreListLayout, "moreList");
		// Orientation 1 is LinearLayoutManager.VERTICAL and false means not reversed, so entries
		// run top to bottom.
		moreListLayout.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(this.getApplicationContext(), 1, false)));
		((RecyclerView) this.findCachedView(ViewIds.moreList)).addItemDecoration((RecyclerView.ItemDecoration) (new RecyclerItemDivider(this.getCurrentContext().getDrawable(R.drawable.divider_list),
				0, 2, (DefaultConstructorMarker) null)));
		// The adapter is attached last, after the layout manager and the divider decoration are in
		// place.
		RecyclerView moreListAdapter = (RecyclerView) this.findCachedView(ViewIds.moreList);
		Intrinsics.checkExpressionValueIsNotNull(moreListAdapter, "moreList");
		MoreRvAdapter adapter = mMoreRvAdapter;
		// The adapter was assigned a few lines above, so this guard only fires if that assignment
		// is removed.
		if(adapter==null){
			Intrinsics.throwUninitializedPropertyAccessException("mMoreRvAdapter");
		}
		moreListAdapter.setAdapter((RecyclerView.Adapter) adapter);
	}

	@Override
	public View findCachedView(int id) {
		if (viewCache == null) {
			viewCache = new HashMap();
		}

		View view = (View) this.viewCache.get(id);
		// On a cache miss the lookup falls back to the root view. With no root view yet, or after
		// teardown, it returns null without caching, and callers that check for null then throw.
		if (view == null) {
			View rootView = this.getView();
			if (rootView == null) {
				return null;
			}

			view = rootView.findViewById(id);
			// A null result from findViewById is stored too, but reading it back yields null
			// again, so the next call searches the tree anew.
			this.viewCache.put(id, view);
		}

		return view;
	}

	@Override
	public BaseMvpPresenter getBasePresenter() {
		return (BaseMvpPresenter) this.getPresenter();
	}

	@Override
	public void clearViewCache() {
		// Null-safe because the map only exists after the first findCachedView call.
		if(viewCache!=null) {
			viewCache.clear();
		}
	}

	protected MorePresenter getPresenter() {
		Lazy presenterLazy = this.presenterLazy;
		KProperty property = delegatedProperties[0];
		return (MorePresenter) presenterLazy.getValue();
	}

	@Override
	public void notifyMenuChanged() {
		MoreRvAdapter adapter = mMoreRvAdapter;
		if(adapter==null){
			Intrinsics.throwUninitializedPropertyAccessException("mMoreRvAdapter");
		}
		// Full refresh: every row is rebound from the list the adapter was built with.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void showWarning() {
		// The banner is fetched twice here; the second lookup is a cache hit.
		View exploreWarning = this.findCachedView(ViewIds.exploreWarning);
		Intrinsics.checkExpressionValueIsNotNull(exploreWarning, "exploreWarning");
		View exploreWarningView = exploreWarning;
		exploreWarningView.setVisibility(View.VISIBLE);
		exploreWarning = this.findCachedView(ViewIds.exploreWarning);
		Intrinsics.checkExpressionValueIsNotNull(exploreWarning, "exploreWarning");
		// The text child is found directly on the banner, bypassing the cache.
		TextView warningText = (TextView) exploreWarning.findViewById(ViewIds.warningText);
		Intrinsics.checkExpressionValueIsNotNull(warningText, "exploreWarning.warningText");
		TextViewExtensionsKt.signUpMessage(warningText, this.getApplicationContext());
	}

	@Override
	public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(inflater, "inflater");
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_more, container, false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The list is fetched before clearViewCache runs, while its cache entry still exists.
		RecyclerView moreList = (RecyclerView) this.findCachedView(ViewIds.moreList);
		Intrinsics.checkExpressionValueIsNotNull(moreList, "moreList");
		RecyclerViewExtensionsKt.clear(moreList);
		this.clearViewCache();
	}

	@Override
	public void onPause() {
		super.onPause();
		this.getPresenter().onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		this.getPresenter().onResume();
	}

	@Override
	public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(view, "view");
		super.onViewCreated(view, savedInstanceState);
		// The adapter must exist before initViews runs, since notifyMenuChanged throws when
		// mMoreRvAdapter is null.
		this.initMoreList();
		this.setTitle(R.string.menu_title_more);
		// No null check here, so fragment_more must contain the banner or the listener call fails.
		View exploreWarning = this.findCachedView(ViewIds.exploreWarning);
		exploreWarning.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				MoreFragment.this.getPresenter().pressWarning();
			}
		}));
		this.getPresenter().initViews();
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * Builds a fragment with no arguments; the presenter is resolved only when first used.
		 */
		public final MoreFragment newInstance() {
			return new MoreFragment();
		}
	}
}
