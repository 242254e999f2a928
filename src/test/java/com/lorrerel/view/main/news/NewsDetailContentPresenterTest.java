/*
 * Checks NewsDetailContentPresenter against the shared news repository. A feed for route 7 is put
 * in, a fresh presenter is attached to a recording page, and initNews picks a news item by route
 * and id. A stored item without a URL shows its text and becomes read. One with a URL loads the
 * page instead, and an id not in the feed sets the empty state. Feeds are cleared after each test
 * because the repository outlives it.
 */
package com.lorrerel.view.main.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.boxes.NewsBox;
import com.lorrerel.profinanceapi.models.records.NewsFeed;
import com.lorrerel.profinanceapi.models.records.NewsItem;
import com.lorrerel.view.main.news.detailscontent.NewsDetailContentPresenter;
import com.lorrerel.view.main.news.detailscontent.NewsDetailContentView;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The news page: the picked news of the news repository, read once it is shown. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailContentPresenterTest {

    private static final class Page implements NewsDetailContentView {
        String title;
        String source;
        String url;
        String content;
        /**
         * A Boolean rather than a boolean, so null shows that setEmptyState was never called.
         */
        Boolean empty;

        public void setSource(String source) { this.source = source; }
        public void setDate(String date) { }
        public void loadUrl(String url) { this.url = url; }
        public void showContent(String content) { this.content = content; }
        public void setEmptyState(boolean isEmpty) { this.empty = isEmpty; }
        public void setTitle(String title) { this.title = title; }
        public void setTitle(int titleId) { }
        public Context getCurrentContext() { return null; }
        public FragmentActivity getCurrentActivity() { return null; }
    }

    private final NewsBox news = ServerApi.INSTANCE.getRepositoryManager().getNewsRepository();

    @After
    public void clearFeeds() {
        news.getNewsFeeds().clear();
    }

    /**
     * Every item sits in route 7 with the same title, source and text. Only the id and URL vary.
     */
    private static NewsItem item(long id, String url) {
        NewsItem item = new NewsItem();
        item.setId(id);
        item.setRouteId(7);
        item.setTitle("Rates unchanged");
        item.setSource("Wire");
        item.setContent("The bank kept its rate.");
        item.setUrl(url);
        item.setDate(new Date(0));
        return item;
    }

    private Page open(Page page, Integer route, long id) {
        NewsDetailContentPresenter presenter = new NewsDetailContentPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(page);
        // The page is filled during initNews, so the checks can run right after open returns.
        presenter.initNews(route, id);
        return page;
    }

    @Test
    public void showsThePickedNewsAndMarksItRead() throws InterruptedException {
        NewsItem story = item(11, null);
        ConcurrentHashMap<Long, NewsItem> items = new ConcurrentHashMap<>();
        items.put(11L, story);
        // Feed "Markets" for route 7 holds only item 11, keyed by its id.
        news.getNewsFeeds().put(7, new NewsFeed("Markets", 1, null, items));

        Page page = open(new Page(), 7, 11);
        assertEquals(Boolean.FALSE, page.empty);
        assertEquals("Rates unchanged", page.title);
        assertEquals("Wire", page.source);
        // no page to load: the stored text is shown
        assertEquals("The bank kept its rate.", page.content);
        // The read mark is polled every 10 ms for up to 5 seconds, because it may land after
        // initNews returns.
        long end = System.currentTimeMillis() + 5_000;
        while (!story.isRead() && System.currentTimeMillis() < end) Thread.sleep(10);
        assertTrue(story.isRead());
        // Reading the only item brings the feed's unread count to 0.
        assertEquals(0, news.getNewsFeeds().get(7).getUnreadCount());
    }

    @Test
    public void aNewsWithAPageLoadsThePageAndAnUnknownOneShowsTheEmptyState() {
        ConcurrentHashMap<Long, NewsItem> items = new ConcurrentHashMap<>();
        items.put(12L, item(12, "https://example.com/rates"));
        news.getNewsFeeds().put(7, new NewsFeed("Markets", 1, null, items));

        // without a route the news is looked up in every feed
        Page page = open(new Page(), null, 12);
        assertEquals("https://example.com/rates", page.url);
        // An item with a URL loads that page and shows no stored text.
        assertNull(page.content);

        Page missing = open(new Page(), 7, 99);
        // Id 99 is not in feed 7, so the empty state is set and no title is.
        assertTrue(missing.empty);
        assertNull(missing.title);
    }
}
