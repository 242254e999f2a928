package com.lorrerel.view.main.news.newsList;

import com.lorrerel.mvp.BaseMvpView;
import com.lorrerel.profinanceapi.models.records.NewsFeed;
import java.util.List;

/** The news list: feeds as tabs, the current feed's news, the unread count in the title. */
public interface NewsView extends BaseMvpView {
    void showTitleCount(int count, int countOfFeeds);

    void showFeedsList(List<NewsFeed> feeds, NewsFeed currentFeed);

    void setVisiblePlaceholder(boolean isVisible);

    void updateFirstItem();

    void updateAllList();

    /** Rows 0 until endPosition changed (news came in at the top). */
    void updateNewsRange(int endPosition);
}
