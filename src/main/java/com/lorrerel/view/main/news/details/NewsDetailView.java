package com.lorrerel.view.main.news.details;

import com.lorrerel.mvp.BaseMvpView;

/** The news pager: one page a news item of the route, swiped sideways. */
public interface NewsDetailView extends BaseMvpView {
    /** count news came in; the pages shift by that many. */
    void onNewsAdded(int count);

    void refreshNews();

    void setCurrentPosition(int position);
}
