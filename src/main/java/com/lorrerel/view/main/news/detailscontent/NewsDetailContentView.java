package com.lorrerel.view.main.news.detailscontent;

import com.lorrerel.mvp.BaseMvpView;

/** One news page: its title, source, date and either its text or its web page. */
public interface NewsDetailContentView extends BaseMvpView {
    void setSource(String source);

    void setDate(String date);

    void loadUrl(String url);

    void showContent(String content);

    /** The news item is gone (or was never there): the page says so. */
    void setEmptyState(boolean isEmpty);
}
