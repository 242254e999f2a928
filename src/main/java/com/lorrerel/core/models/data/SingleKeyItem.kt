package com.lorrerel.core.models.data

/** A plain title/value row; [titleColor] (null: the theme's) and [description] are optional. */
data class SingleKeyItem(
    override var title: String = "",
    override var value: String = "",
    override var valueColor: Int = 0,
    override var titleId: Int = 0,
    override var valueId: Int = 0,
    var titleColor: Int? = null,
    var description: String? = null
) : KeyItem(title, value, valueColor, titleId, valueId)
