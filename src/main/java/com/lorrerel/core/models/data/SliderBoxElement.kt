package com.lorrerel.core.models.data

import android.view.View
import com.lorrerel.colmex.R

/**
 * One tab of a slider box: its title and the view id its tab takes, and the drawable and view id
 * the slider takes while this tab is selected.
 */
data class SliderBoxElement @JvmOverloads constructor(
    val title: String,
    val tabId: Int,
    val activeTabDrawable: Int = R.drawable.slider_box_active_tab,
    val activeTabId: Int = View.NO_ID
)
