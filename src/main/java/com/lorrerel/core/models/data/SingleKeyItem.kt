package com.lorrerel.core.models.data

import kotlin.jvm.internal.DefaultConstructorMarker

/** A plain title/value row; [titleColor] (null: the theme's) and [description] are optional. */
data class SingleKeyItem(
    override var title: String,
    override var value: String,
    override var valueColor: Int,
    override var titleId: Int,
    override var valueId: Int,
    var titleColor: Int?,
    var description: String?
) : KeyItem(title, value, valueColor, titleId, valueId) {
    constructor() : this("", "", 0, 0, 0, null, null)

    /** The Java form of the defaults: bit i of [mask] leaves argument i out (empty texts, 0, null). */
    constructor(title: String?, value: String?, valueColor: Int, titleId: Int, valueId: Int, titleColor: Int?,
                description: String?, mask: Int, marker: DefaultConstructorMarker?) :
        this(if (mask and 1 != 0) "" else title ?: "", if (mask and 2 != 0) "" else value ?: "",
            if (mask and 4 != 0) 0 else valueColor, if (mask and 8 != 0) 0 else titleId, if (mask and 16 != 0) 0 else valueId,
            if (mask and 32 != 0) null else titleColor, if (mask and 64 != 0) null else description)
}
