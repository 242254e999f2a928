/*
 * Keeps the presenter's own copy of one route's news list for a detail screen, finds where the
 * opened item sits, marks items read through the news repository, and grows the list when an
 * account-updated event arrives. initNews sets the route and fills the list, and checkForUpdate
 * later reloads that same route. onResume and onPause form a pair: each resume adds an event
 * subscription and each pause disposes it.
 */
package com.lorrerel.view.main.news.details;

import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.events2.AccountUpdatedEvent;
import com.lorrerel.profinanceapi.models.records.NewsItem;
import com.lorrerel.utils.extensions.ListUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NewsDetailPresenter extends BaseMvpPresenterImpl<NewsDetailView> {
    private final CompositeDisposable mCompositeDisposable;
    private final android.content.Context context;
    @org.jetbrains.annotations.NotNull()
    private final java.util.List<com.lorrerel.profinanceapi.models.records.NewsItem> news;
    /**
     * Route whose news is shown; null until initNews runs, and initNews may itself store null.
     */
    private java.lang.Integer routeId;
    
    public NewsDetailPresenter(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        super();
        this.context = context;
        this.news = new ArrayList<>();
        this.mCompositeDisposable = new CompositeDisposable();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.lorrerel.profinanceapi.models.records.NewsItem> getNews() {
        return news;
    }
    
    // Reloads the news of the route and tells the view how many items were added.
    private final void checkForUpdate() {
        List<NewsItem> list = ServerApi.Companion.getInstance().getRepositoryManager().getNewsRepository().getNews(routeId);
        // Only growth reaches the view, e.g. 12 items now against 10 held gives count 2. An equal
        // or shorter list is ignored, so removals or same-size changes do not refresh the view.
        if (list.size() > news.size()) {
            int count = list.size() - news.size();
            ListUtils.setAll(news, list);
            NewsDetailView view = getView();
            if (view != null) {
                view.onNewsAdded(count);
            }
            NewsDetailView refreshView = getView();
            if (refreshView != null) {
                refreshView.refreshNews();
            }
        }
    }
    
    public final void initNews(@org.jetbrains.annotations.Nullable()
    java.lang.Integer routeId, long newsID) {
        this.routeId = routeId;
        ListUtils.setAll(news, ServerApi.Companion.getInstance().getRepositoryManager().getNewsRepository().getNews(this.routeId));
        // Index of the item with the given id, or -1 if it is not in the list
        Iterator<NewsItem> iterator = news.iterator();
        int position = 0;
        while (true) {
            if (!iterator.hasNext()) {
                // An id that is not found gives -1; readNews(-1) then does nothing, but the view
                // is still given -1.
                position = -1;
                break;
            }
            if (iterator.next().getId() == newsID) {
                break;
            }
            position++;
        }
        readNews(position);
        NewsDetailView view = getView();
        if (view != null) {
            view.setCurrentPosition(position);
        }
    }
    
    public final void onResume() {
        checkForUpdate();
        // Every resume adds another subscription, so a resume without a matching pause would run
        // checkForUpdate once per subscription; events are handled on the Android main thread.
        mCompositeDisposable.add(EventBus.INSTANCE.listen(AccountUpdatedEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> checkForUpdate()));
    }
    
    public final void onPause() {
        // clear disposes the subscriptions but keeps the container usable, so the next onResume
        // can add to it again.
        mCompositeDisposable.clear();
    }
    
    public final void readNews(int position) {
        // getOrNull gives null for any index out of range, including -1, so a missing position
        // marks nothing as read.
        NewsItem item = CollectionsKt.getOrNull(news, position);
        if (item != null) {
            ServerApi.Companion.getInstance().getRepositoryManager().getNewsRepository().processReadNews(item);
        }
    }
}
