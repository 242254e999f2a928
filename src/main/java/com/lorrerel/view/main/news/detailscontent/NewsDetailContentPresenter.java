/*
 * Finds one news item by route and id, tells the view whether it is empty, and has it marked read
 * through CommonKt.async. It then sends the item's title, source, formatted date and either its
 * web page or its stored content to the view. currentNews is the state shared by initNews,
 * updateNewsData and readNews, so initNews must set it before the other two can act.
 */
package com.lorrerel.view.main.news.detailscontent;

import android.webkit.URLUtil;

import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.records.NewsFeed;
import com.lorrerel.profinanceapi.models.records.NewsItem;
import com.lorrerel.profinanceapi.utils.DateFormatter;
import com.lorrerel.profinanceapi.utils.DateStyle;
import com.lorrerel.utils.extensions.CommonKt;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import kotlin.Unit;

public final class NewsDetailContentPresenter extends BaseMvpPresenterImpl<NewsDetailContentView> {
    private final CompositeDisposable mCompositeDisposable;
    private final android.content.Context context;
    /**
     * Set only by initNews; it stays null when the item is not found, and then updateNewsData and
     * readNews do nothing.
     */
    private com.lorrerel.profinanceapi.models.records.NewsItem currentNews;
    
    public NewsDetailContentPresenter(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        super();
        this.context = context;
        this.mCompositeDisposable = new CompositeDisposable();
    }
    
    /**
     * A null title, source or date is skipped, leaving whatever the view showed before;
     * isUpdateContent decides whether the page or the content is loaded as well.
     */
    private final void updateNewsData(boolean isUpdateContent) {
        NewsItem news = currentNews;
        if (news != null) {
            String title = news.getTitle();
            if (title != null) {
                NewsDetailContentView view = getView();
                if (view != null) {
                    view.setTitle(title);
                }
            }
            String source = news.getSource();
            if (source != null) {
                NewsDetailContentView view = getView();
                if (view != null) {
                    view.setSource(source);
                }
            }
            Date date = news.getDate();
            if (date != null) {
                NewsDetailContentView view = getView();
                if (view != null) {
                    view.setDate(DateFormatter.formatDate(date, DateStyle.MEDIUM, DateStyle.MEDIUM));
                }
            }
            if (isUpdateContent) {
                // Prefer the original page; fall back to the stored content
                if (URLUtil.isValidUrl(news.getUrl())) {
                    NewsDetailContentView view = getView();
                    if (view != null) {
                        String url = news.getUrl();
                        view.loadUrl(url == null ? "" : url);
                    }
                } else {
                    String content = news.getContent();
                    // With no valid URL and no content, nothing is loaded into the view.
                    if (content != null) {
                        NewsDetailContentView view = getView();
                        if (view != null) {
                            view.showContent(content);
                        }
                    }
                }
            }
        }
    }
    
    public final void initNews(@org.jetbrains.annotations.Nullable()
    java.lang.Integer routeID, long newsID) {
        NewsItem item;
        if (routeID != null) {
            // Feeds are keyed by route id; a missing feed or a feed with no item map gives a null
            // item and so the empty state.
            NewsFeed feed = ServerApi.Companion.getInstance().getRepositoryManager().getNewsRepository().getNewsFeeds().get(routeID);
            if (feed != null) {
                ConcurrentMap<Long, NewsItem> items = feed.getNewsItems();
                if (items != null) {
                    item = items.get(newsID);
                } else {
                    item = null;
                }
            } else {
                item = null;
            }
        } else {
            // No route given: look the item up in all feeds
            Map<Long, NewsItem> allNews = new LinkedHashMap<>();
            for (Map.Entry<Integer, NewsFeed> entry : ServerApi.Companion.getInstance().getRepositoryManager().getNewsRepository().getNewsFeeds()
                    .entrySet()) {
                allNews.putAll(entry.getValue().getNewsItems());
            }
            item = allNews.get(newsID);
        }
        NewsDetailContentView view = getView();
        if (view != null) {
            view.setEmptyState(item == null);
        }
        currentNews = item;
        // readNews reads currentNews when it runs, so the assignment above must come first or the
        // previous item would be marked read.
        CommonKt.async(() -> {
            readNews();
            return Unit.INSTANCE;
        });
        // Always passes true, so the page or content is loaded whenever an item is initialised.
        updateNewsData(true);
    }
    
    public final void readNews() {
        NewsItem news = currentNews;
        if (news != null) {
            ServerApi.Companion.getInstance().getRepositoryManager().getNewsRepository().processReadNews(news);
        }
    }
}
