package com.lorrerel.view.main.aboutApp;

import com.lorrerel.mvp.BaseMvpView;

/** The about dialog: the app's version and build date. */
public interface AboutAppView extends BaseMvpView {
    void showAppVersion(String version);

    void showBuildDate(String buildDate);
}
