package com.lorrerel.view.main.optionMaster.options

import com.lorrerel.core.models.data.KeyItem
import com.lorrerel.mvp.BaseMvpView

/** The option master: the underlier's quote above its option chain. */
interface OptionsMasterView : BaseMvpView {
    fun showUnderlier(name: String, fields: List<KeyItem>)

    fun showOptions(isEmpty: Boolean)

    /** Quotes or the selection changed: redraw the chain's rows. */
    fun refreshOptions()
}
