package com.lorrerel.view.main.settings

import com.lorrerel.mvp.BaseMvpView

/** The settings screen: every settings group under its header, in one list. */
interface SettingsView : BaseMvpView {
    fun refreshList()
}
