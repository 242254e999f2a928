/*
 * Shows the news list and a tab bar of news feeds, acting as the view half of an MVP pair whose
 * presenter is resolved lazily from the hosting activity's Koin scope. Pause and resume are
 * forwarded to the presenter, and the adapter is built in onViewCreated from the presenter's item
 * list and current feed, so the presenter must be resolvable by then. The NewsView methods refresh
 * the title, feed tabs, placeholder and list rows. Views are found through a HashMap cache that
 * onDestroyView empties after clearing the RecyclerView, so a recreated view is looked up afresh.
 */
package com.lorrerel.view.main.news.newsList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.mvp.BaseMvpFragment;
import com.lorrerel.mvp.BaseMvpPresenter;
import com.lorrerel.profinanceapi.models.records.NewsFeed;
import com.lorrerel.profinanceapi.models.records.NewsItem;
import com.lorrerel.utils.extensions.RecyclerViewExtensionsKt;
import com.lorrerel.view.customViews.NewsFeedView;
import com.lorrerel.view.customViews.RecyclerItemDivider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * This fragment is used to display news list.
 */
public final class NewsFragment extends BaseMvpFragment<NewsView, NewsPresenter> implements NewsView {

    /**
     * Singleton built through the public marker constructor with a null marker; it only exposes
     * createFragment.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Set in initNewsList; the getters guard against use before that with an
     * uninitialized-property exception.
     */
    private LinearLayoutManager layoutManager;
    private NewsRvAdapter newsRvAdapter;
    /**
     * Maps a view id to the View found under the root view; created on first lookup and emptied
     * when the view is destroyed.
     */
    private HashMap viewCache;

    /**
     * The block runs once, on the first getPresenter call, and its presenter is then reused for
     * the life of the fragment.
     */
    private final Lazy presenterDelegate = LazyKt.lazy((Function0<NewsPresenter>) (new Function0<NewsPresenter>() {
        public final NewsPresenter invoke() {
            return (NewsPresenter) org.koin.androidx.scope.LifecycleOwnerExtKt.getCurrentScope((LifecycleOwner) NewsFragment.this.getCurrentActivity()).get(Reflection.getOrCreateKotlinClass(NewsPresenter.class), (org.koin.core.qualifier.Qualifier) null, (Function0) null);
        }
    }));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Looked up before clearViewCache, while the cache still holds the list from initNewsList.
        RecyclerView recyclerView = (RecyclerView)this.findCachedView(com.lorrerel.R.id.newsList);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "newsList");
        RecyclerViewExtensionsKt.clear(recyclerView);
        // Emptying the cache keeps a later view from being served Views that belonged to the
        // destroyed layout.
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Must run before any update method, since updateAllList and updateNewsRange need
        // newsRvAdapter to be set.
        this.initNewsList();
        this.setTitle(R.string.menu_title_news);
        ((NewsFeedView)this.findCachedView(com.lorrerel.R.id.tabHost)).setOnNewsFeedListener((NewsFeedView.OnFeedListener)(new NewsFeedView.OnFeedListener() {
            @Override
            public void onFeedSelect(NewsFeed feed) {
                Intrinsics.checkParameterIsNotNull(feed, "feed");
                // Tab taps reach the presenter here; showFeedsList selects its tab without
                // notifying this listener.
                NewsFragment.this.getPresenter().onFeedSelected(feed);
            }
        }));
    }

    private final void initNewsList() {
        // Orientation 1 is vertical, and the list is not reversed.
        this.layoutManager = new LinearLayoutManager(this.getApplicationContext(), 1, false);
        // The adapter is given the presenter's item list and current feed; its click callback
        // receives a pair of a code and the clicked item.
        NewsRvAdapter adapter = new NewsRvAdapter(this.getPresenter().getItems(), this.getPresenter().getCurrentFeed(), new Function1() {
            @Override
            public Object invoke(Object p1) {
                this.invoke((Pair<Integer, NewsItem>)p1);
                return Unit.INSTANCE;
            }

            public final void invoke(Pair<Integer, NewsItem> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Only a first value of 0 opens the item; a pair such as (1, item) is ignored.
                if ((Integer)it.getFirst() == 0) {
                    NewsFragment.this.getPresenter().onNewsItemClick(it.getSecond());
                }

            }
        });
        // Stable ids let RecyclerView match rows to items by id when notifyDataSetChanged rebinds
        // the whole list.
        adapter.setHasStableIds(true);
        this.newsRvAdapter = adapter;
        ((RecyclerView)this.findCachedView(com.lorrerel.R.id.newsList)).setHasFixedSize(true);
        RecyclerView recyclerView = (RecyclerView)this.findCachedView(com.lorrerel.R.id.newsList);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "newsList");
        // With no item animator, range and item updates redraw rows at once instead of animating
        // the change.
        recyclerView.setItemAnimator((RecyclerView.ItemAnimator)null);
        ((RecyclerView)this.findCachedView(com.lorrerel.R.id.newsList)).addItemDecoration((RecyclerView.ItemDecoration)(new RecyclerItemDivider(this.getCurrentContext().getDrawable(R.drawable.divider_list), 0, 2, (DefaultConstructorMarker)null)));
        RecyclerView recyclerView1 = (RecyclerView)this.findCachedView(com.lorrerel.R.id.newsList);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView1, "newsList");
        LinearLayoutManager manager = this.layoutManager;
        if (manager == null) {
            // Cannot fire in practice, since layoutManager was assigned at the start of this
            // method.
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutManager");
        }

        recyclerView1.setLayoutManager((RecyclerView.LayoutManager)manager);
        RecyclerView recyclerView2 = (RecyclerView)this.findCachedView(com.lorrerel.R.id.newsList);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "newsList");
        NewsRvAdapter rvAdapter = this.newsRvAdapter;
        if (rvAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNewsRvAdapter");
        }

        recyclerView2.setAdapter((RecyclerView.Adapter)rvAdapter);
    }

    /**
     * Each call goes through the lazy delegate, so only the first call resolves the presenter from
     * Koin.
     */
    protected NewsPresenter getPresenter() {
        Lazy lazy = this.presenterDelegate;
        KProperty property = delegatedProperties[0];
        return (NewsPresenter)lazy.getValue();
    }

    @Override
    public void showTitleCount(int count, int countOfFeeds) {
        String title = StringManager.INSTANCE.getString(R.string.menu_title_news);
        // The count shows only for a single feed or none: count 5 with 1 feed gives "<title> (5)",
        // while count 5 with 3 feeds, or count 0, gives the bare title.
        if (count > 0 && countOfFeeds <= 1) {
            TextView titleView = (TextView)this.findCachedView(com.lorrerel.R.id.txtTitle);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "txtTitle");
            titleView.setText(title + " (" + count + ')');
        } else {
            TextView titleView = (TextView)this.findCachedView(com.lorrerel.R.id.txtTitle);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "txtTitle");
            titleView.setText(title);
        }

    }

    @Override
    public void showFeedsList(List<NewsFeed> feeds, NewsFeed currentFeed) {
        Intrinsics.checkParameterIsNotNull(feeds, "feeds");
        Intrinsics.checkParameterIsNotNull(currentFeed, "currentFeed");
        NewsFeedView tabHost = (NewsFeedView)this.findCachedView(com.lorrerel.R.id.tabHost);
        Intrinsics.checkExpressionValueIsNotNull(tabHost, "tabHost");
        View tabHostView = (View)tabHost;
        byte visibility;
        // The tab bar is shown (0, VISIBLE) only for more than one feed and otherwise removed
        // from layout (8, GONE).
        if (feeds.size() > 1) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        tabHostView.setVisibility(visibility);
        tabHost = (NewsFeedView)this.findCachedView(com.lorrerel.R.id.tabHost);
        // Old tabs are removed first so repeated calls rebuild the bar instead of appending
        // duplicate tabs.
        tabHost.removeAllTabs();
        Iterator<NewsFeed> iterator = feeds.iterator();

        while(iterator.hasNext()) {
            NewsFeed feed = iterator.next();
            ((NewsFeedView)this.findCachedView(com.lorrerel.R.id.tabHost)).addNewsFeed(feed);
        }

        NewsFeedView selectedTabHost = (NewsFeedView)this.findCachedView(com.lorrerel.R.id.tabHost);
        // Selects the feed without notifying the feed listener (the default of the second parameter)
        selectedTabHost.setSelectFeed(currentFeed, false);
    }

    @Override
    public void setVisiblePlaceholder(boolean isVisible) {
        ConstraintLayout placeHolder = (ConstraintLayout)this.findCachedView(com.lorrerel.R.id.placeHolder);
        Intrinsics.checkExpressionValueIsNotNull(placeHolder, "placeHolder");
        // 0 is VISIBLE and 8 is GONE, so a hidden placeholder takes no layout space.
        placeHolder.setVisibility(isVisible ? 0 : 8);
    }

    @Override
    public void updateFirstItem() {
        RecyclerView recyclerView = (RecyclerView)this.findCachedView(com.lorrerel.R.id.newsList);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "newsList");
        // Refreshes position 0 only, leaving the other rows bound as they are.
        RecyclerViewExtensionsKt.updateVisibleItem(recyclerView, 0);
    }

    @Override
    public void updateAllList() {
        NewsRvAdapter rvAdapter = this.newsRvAdapter;
        if (rvAdapter == null)
            Intrinsics.throwUninitializedPropertyAccessException("mNewsRvAdapter");

        // Rebinds every row; with stable ids the rows are matched by id.
        rvAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateNewsRange(int endPosition) {
        NewsRvAdapter rvAdapter = this.newsRvAdapter;
        if (rvAdapter == null)
            Intrinsics.throwUninitializedPropertyAccessException("mNewsRvAdapter");

        // The second argument is a count, so endPosition 10 refreshes positions 0 to 9; the list
        // is then scrolled back to the top.
        rvAdapter.notifyItemRangeChanged(0, endPosition);
        RecyclerView recyclerView = (RecyclerView)this.findCachedView(com.lorrerel.R.id.newsList);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "newsList");
        RecyclerViewExtensionsKt.scrollToTop(recyclerView);
    }

    @Override
    public void clearViewCache() {
        // The cache stays null until the first findCachedView call, so there may be nothing to
        // clear.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Helper class to create new instance of fragment
     */
    public static final class Companion {

        /**
         * Returns a fresh fragment with no arguments; the presenter supplies all of its data.
         */
        public final NewsFragment createFragment() {
            return new NewsFragment();
        }

        private Companion() { }

        /**
         * The marker is ignored; this constructor only delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public View findCachedView(int viewId) {
        // Builds the cache on first use.
        if(viewCache == null){
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(viewId);
        // A lookup that found nothing is stored as null, which reads as a miss, so it is retried
        // on the next call.
        if(view == null){
            View rootView = getView();
            if(rootView == null){
                // With no root view, before onCreateView or after the view is gone, null is
                // returned and nothing is cached.
                return null;
            }
            view = rootView.findViewById(viewId);
            viewCache.put(viewId,view);
        }
        return view;
    }

    @Override
    public BaseMvpPresenter getBasePresenter() {
        // Hands the same lazily resolved presenter to the base class.
        return (BaseMvpPresenter)getPresenter();
    }

    /**
     * Property metadata for the presenter delegate; getPresenter reads entry 0.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{
            (KProperty)Reflection.property1(
                    new PropertyReference1Impl(
                            Reflection.getOrCreateKotlinClass(NewsFragment.class),
                            "presenter",
                            "getPresenter()Lcom/lorrerel/view/main/news/newsList/NewsPresenter;"
                    )
            )
    };
}
