package com.lorrerel.view.main.marginInfo;

import com.lorrerel.mvp.BaseMvpView;

/** What the margin info presenter asks of its screen. */
public interface MarginInfoView extends BaseMvpView {
    void showMarginLoading();

    void showMarginList();

    void updateMarginList();
}
