/*
 * Keeps one news feed per route in a static map, fills the feeds from incoming news messages and
 * tracks which items were read. addRouteFeed must create a route's feed before processNewsMessage
 * can store items for it, and entries for other routes are dropped. Read state comes from a lazily
 * loaded map of ids to times. processReadNews adds to that map and writes it back to the settings.
 * Both processing paths publish bus events so that listeners see new, updated or read items.
 */
package com.lorrerel.profinanceapi.boxes;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.events2.AccountUpdatedEvent;
import com.lorrerel.profinanceapi.events2.ReadNewsEvent;
import com.lorrerel.profinanceapi.events2.RouteNewsReadEvent;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.NewsFeed;
import com.lorrerel.profinanceapi.models.records.NewsItem;
import com.lorrerel.profinanceapi.accountrules.AccountRules;
import com.lorrerel.profinanceapi.group.NewsMessageEntry;
import com.lorrerel.profinanceapi.pfix.messages.PFixNewsMessage;
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class NewsBox {
    private static final long ONE_DAY_MILLIS = 86400000;
    public static final Companion companion = new Companion();
    /**
     * Static, so every NewsBox instance and clear() act on the same feeds, keyed by route id.
     */
    private static final ConcurrentHashMap<Integer, NewsFeed> newsFeeds = new ConcurrentHashMap<>();
    // Ids of read news mapped to their date, loaded from the settings on first use
    private final Lazy alreadyReadIds$delegate = LazyKt.lazy(AlreadyReadLoader.INSTANCE);

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Returns the live static map, not a copy, so callers see feed changes and can make them
     * directly.
     */
    public final ConcurrentHashMap<Integer, NewsFeed> getNewsFeeds() {
        return newsFeeds;
    }

    /** The news feeds by route id (= getNewsFeeds). */
    public final ConcurrentHashMap<Integer, NewsFeed> getFeeds() {
        return newsFeeds;
    }

    /** Marks the item read (= processReadNews). */
    public final void markAsRead(NewsItem news) {
        processReadNews(news);
    }

    public final void processReadNews(NewsItem news) {
        Long time;
        // An already-read item returns at once, so a repeated call neither lowers the count again
        // nor publishes the event again.
        if (!news.isRead()) {
            news.setRead(true);
            NewsFeed feed = newsFeeds.get(news.getRouteId());
            if (feed != null) {
                feed.setUnreadCount(feed.getUnreadCount() - 1);
                // Clamps at zero: an item counted as read on arrival never raised the count, so
                // marking it read could take a count of 0 to -1.
                if (feed.getUnreadCount() < 0) {
                    feed.setUnreadCount(0);
                }
            }
            Map<Long, Long> map = getAlreadyReadIds$ProfinanceApi_release();
            Long id = Long.valueOf(news.getId());
            Date date = news.getDate();
            if (date != null) {
                time = Long.valueOf(date.getTime());
            } else {
                // An undated item gets Long.MAX_VALUE so that the one-day filter in
                // AlreadyReadLoader never drops it.
                time = Long.MAX_VALUE;
            }
            map.put(id, time);
            // The whole map is saved on each read, after the put, so the stored set includes this
            // id.
            ServerApi.INSTANCE.getSettingManager().setNewsReadIds(getAlreadyReadIds$ProfinanceApi_release());
            ServerApi.INSTANCE.getBusManager().publish(new ReadNewsEvent(news));
        }
    }

    public final void clear$ProfinanceApi_release() {
        newsFeeds.clear();
    }

    public final void processNewsMessage$ProfinanceApi_release(PFixNewsMessage message) {
        List<NewsItem> newItems = new ArrayList<>();
        List<NewsItem> updatedItems = new ArrayList<>();
        for (NewsMessageEntry it : message.getEntries()) {
            NewsItem item = new NewsItem();
            item.setId(it.getId());
            item.setRouteId(it.getRouteId());
            item.setDate(new Date(it.getTime()));
            item.setCategory(it.getCategory());
            // Concatenates the line group names with no separator and no truncation (limit -1), so
            // "A" and "B" become "AB".
            item.setLineNames(CollectionsKt.joinToString(it.getLineGroups(), "", "", "", -1, "...", LineTextExtractor.INSTANCE));
            item.setTitle(it.getTitle());
            // Links without a scheme get "http://" in front
            boolean hasLink = it.getLink().length() > 0;
            item.setUrl(hasLink && !StringsKt.isBlank(it.getLink()) && !StringsKt.contains(it.getLink(), "http", false) ? "http://" + it.getLink() : it.getLink());
            // The read flag comes from the stored ids, so items read earlier within a day arrive
            // already marked.
            item.setRead(getAlreadyReadIds$ProfinanceApi_release().containsKey(Long.valueOf(item.getId())));
            NewsFeed feed = newsFeeds.get(it.getRouteId());
            // An item for a route that has no feed yet is neither stored nor reported in any
            // event.
            if (feed != null) {
                // An id already in the feed counts as an update and leaves the unread count
                // unchanged.
                if (feed.getItems().containsKey(Long.valueOf(item.getId()))) {
                    updatedItems.add(item);
                } else {
                    boolean isNew = getAlreadyReadIds$ProfinanceApi_release().containsKey(it.getId()) ? false : true;
                    newItems.add(item);
                    // Only new ids that are not yet read raise the count, so two fresh unread
                    // entries take it from 3 to 5.
                    if (isNew) {
                        feed.setUnreadCount(feed.getUnreadCount() + 1);
                    }
                }
                // Replaces any earlier item with the same id.
                feed.getItems().put(Long.valueOf(item.getId()), item);
            }
        }
        // Events go out once per message, after the loop, and only for lists that are not empty.
        if (!updatedItems.isEmpty()) {
            ServerApi.INSTANCE.getBusManager().publish(new RouteNewsReadEvent(updatedItems));
        }
        if (!newItems.isEmpty()) {
            ServerApi.INSTANCE.getBusManager().publish(new AccountUpdatedEvent(newItems));
        }
    }

    public final void addRouteFeed$ProfinanceApi_release(RouteMessage route) {
        if (route.isNewsRoute()) {
            // putIfAbsent keeps an existing feed and its items if the route arrives again. A new
            // feed starts with zero and an empty concurrent item map.
            newsFeeds.putIfAbsent(Integer.valueOf(route.getRouteID()), new NewsFeed(route.getName(), 0, Integer.valueOf(route.getDayBarUpdateMode()), new ConcurrentHashMap<>()));
        }
    }

    public final void subscribeNews$ProfinanceApi_release(int[] routeIDs) {
        ServerApi.INSTANCE.getRequestManager().sendNewsSubscribeRequest$ProfinanceApi_release(routeIDs, (byte) 0);
    }

    /**
     * The first call runs AlreadyReadLoader, and later calls return that same mutable map.
     */
    public final Map<Long, Long> getAlreadyReadIds$ProfinanceApi_release() {
        return (Map) this.alreadyReadIds$delegate.getValue();
    }

    public final void requestNews$ProfinanceApi_release(int[] routeIDs) {
        // Taken once, so every route is asked for the same window: at time T the window runs from
        // T-86400000 to T.
        long currentTime = new Date().getTime();
        int length = routeIDs.length;
        // Sends one request per route, each with an id array of one element.
        for (int i = 0; i < length; i++) {
            ServerApi.INSTANCE.getRequestManager().sendNewsRequest(0, new int[]{routeIDs[i]}, Long.valueOf(currentTime - ONE_DAY_MILLIS), Long.valueOf(currentTime));
        }
    }

    public final List<NewsItem> getNews(Integer routeId) {
        if (routeId != null) {
            NewsFeed feed = newsFeeds.get(routeId);
            ConcurrentMap<Long, NewsItem> items;
            Collection<NewsItem> values;
            List<NewsItem> list;
            // A missing feed gives an empty list rather than null.
            if (feed == null || (items = feed.getItems()) == null || (values = items.values()) == null
                    || (list = CollectionsKt.toMutableList(values)) == null) {
                list = new ArrayList<>();
            }
            // Returns a new list in the reverse of the map's iteration order, so changing the list
            // leaves the feed untouched.
            return CollectionsKt.toMutableList((Collection<NewsItem>) CollectionsKt.reversed(list));
        }
        // Without a route id, the items of all feeds are gathered in map order and are not
        // reversed.
        List<NewsItem> result = new ArrayList<>();
        for (NewsFeed it : newsFeeds.values()) {
            result.addAll(it.getItems().values());
        }
        CollectionsKt.toMutableList(result);
        return result;
    }

    public final boolean isNewsAllow() {
        Account account = ServerApi.INSTANCE.getRepositoryManager().getRepository().getCurrentAccount();
        // A missing current account and missing rules both mean news is not allowed.
        if (account == null) {
            return false;
        }
        AccountRules rules = account.getRules();
        if (rules != null) {
            return rules.getAllowNews();
        }
        return false;
    }

    public final void handle(PFixNewsMessage message) {
        processNewsMessage$ProfinanceApi_release(message);
    }
}
