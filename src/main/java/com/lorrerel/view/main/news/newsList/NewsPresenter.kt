/*
 * Keeps the rows of the news list for the chosen feed and rebuilds them from the news repository.
 * onResume picks a feed when none is set or when the saved route no longer exists, shows the feed
 * list and subscribes to read events. onPause drops those subscriptions. Each reload orders the
 * rows newest first and updates the placeholder and the unread count in the title.
 */
package com.lorrerel.view.main.news.newsList

import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.events2.ReadNewsEvent
import com.lorrerel.profinanceapi.events2.RouteNewsReadEvent
import com.lorrerel.profinanceapi.models.records.NewsFeed
import com.lorrerel.profinanceapi.models.records.NewsItem
import com.lorrerel.core.managers.events.EventBus
import com.lorrerel.view.main.MainRouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/** The news list: the news of the selected feed, newest first; news read elsewhere update the list. */
class NewsPresenter(private val router: MainRouter) : BaseMvpPresenterImpl<NewsView>() {

    private val compositeDisposable = CompositeDisposable()

    /** The rows the list shows; replaced in place, the adapter keeps this list. */
    val items: MutableList<NewsItem> = mutableListOf()

    /**
     * Stays this blank feed until onResume finds a feed or onFeedSelected sets one.
     */
    var currentFeed: NewsFeed = NewsFeed("", 0, null, java.util.concurrent.ConcurrentHashMap())
        private set

    private var currentRouteId: Int? = null

    private val feeds get() = ServerApi.repositoryManager.newsRepository.newsFeeds

    fun onFeedSelected(feed: NewsFeed) {
        currentFeed = feed
        // The route is found by identity (===) among the repository's feeds; a feed that is not
        // held in the map gives null, which is passed on to getNews.
        currentRouteId = feeds.entries.firstOrNull { it.value === feed }?.key
        reload()
        view?.updateAllList()
    }

    fun onNewsItemClick(item: NewsItem) {
        router.showNewsDetail(currentRouteId, item.id)
    }

    override fun onResume() {
        val all = feeds
        // Falls back to the first feed when no route was chosen or the chosen route has left the
        // map; with no feeds at all, both values stay unchanged.
        if (currentRouteId == null || all[currentRouteId] == null) all.entries.firstOrNull()?.let { currentRouteId = it.key; currentFeed = it.value }
        view?.showFeedsList(all.values.toList(), currentFeed)
        reload()
        view?.updateAllList()
        // Debounced by 300 ms, so a burst of reads causes one reload once 300 ms pass with no new
        // event; route-wide reads are handled at once.
        compositeDisposable.add(EventBus.listen(ReadNewsEvent::class.java).debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe { onNewsChanged() })
        compositeDisposable.add(EventBus.listen(RouteNewsReadEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe { onNewsChanged() })
    }

    override fun onPause() {
        // clear disposes the subscriptions but keeps the container usable, so the next onResume
        // can add new ones.
        compositeDisposable.clear()
    }

    private fun onNewsChanged() {
        // A grown list reports only the added rows: 10 rows before and 13 after gives
        // updateNewsRange(3), while an equal or smaller count redraws everything.
        val before = items.size
        reload()
        if (items.size > before) view?.updateNewsRange(items.size - before) else view?.updateAllList()
    }

    private fun reload() {
        // Sorted by date, newest first, whatever order the repository returns.
        val news = ServerApi.repositoryManager.newsRepository.getNews(currentRouteId).sortedByDescending { it.date }
        items.clear()
        items.addAll(news)
        view?.setVisiblePlaceholder(items.isEmpty())
        // Unread rows of this feed, followed by the total number of feeds.
        view?.showTitleCount(items.count { !it.isRead }, feeds.size)
    }
}
