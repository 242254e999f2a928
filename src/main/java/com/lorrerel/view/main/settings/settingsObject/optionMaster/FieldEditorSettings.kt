package com.lorrerel.view.main.settings.settingsObject.optionMaster

import android.content.Context

/** The option master's field editor settings: the settings scope keeps one and hands it to the settings screen. */
class FieldEditorSettings(context: Context)
