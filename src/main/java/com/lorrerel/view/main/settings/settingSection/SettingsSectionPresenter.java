package com.lorrerel.view.main.settings.settingSection;

import android.content.Context;

import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.view.main.MainRouter;
import com.lorrerel.view.main.settings.SettingsPresenter;
import com.lorrerel.view.main.settings2.SettingsSectionVisibility;

/**
 * A section of the settings, opened from the settings list: its view offers the way back to the list.
 * No screen of the build opens a section (the settings screen lists every group at once).
 */
public final class SettingsSectionPresenter extends BaseMvpPresenterImpl<SettingsSectionVisibility> {
    private final MainRouter router;
    private final Context context;
    private final SettingsPresenter settingsPresenter;

    public SettingsSectionPresenter(MainRouter router, Context context, SettingsPresenter settingsPresenter) {
        this.router = router;
        this.context = context;
        this.settingsPresenter = settingsPresenter;
    }

    @Override
    public void attachView(SettingsSectionVisibility view) {
        super.attachView(view);
        view.setBackButtonVisible(true);
    }
}
