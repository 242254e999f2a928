/*
 * Gives the about screen a fixed version string and a build date, formatted once in short style
 * from a fixed timestamp when the presenter is built.
 */
package com.lorrerel.view.main.aboutApp;

import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.profinanceapi.utils.DateFormatter;
import com.lorrerel.profinanceapi.utils.DateStyle;

import java.util.Date;

public final class AboutAppPresenter
extends BaseMvpPresenterImpl<AboutAppView> {
    private final String appVersion = "3.100.4";
    private final String buildDate = DateFormatter.formatDate(new Date(1640000053455L), DateStyle.SHORT, null, null, 6, null);

    public final void initView() {
        AboutAppView aboutAppView = this.getView();
        if (aboutAppView != null) {
            aboutAppView.showAppVersion(this.appVersion);
        }
        // The view is read again before each call, and each call is skipped when no view is
        // attached.
        if ((aboutAppView = this.getView()) != null) {
            aboutAppView.showBuildDate(this.buildDate);
        }
    }
}
