package com.lorrerel.profinanceapi.utils.date

import com.lorrerel.profinanceapi.utils.DateFormatter
import com.lorrerel.profinanceapi.utils.DateStyle
import java.util.Date

/** The date styles under the name the screens use. */
typealias DateFormatType = DateStyle

/** The date alone, in the user's locale and the given style. */
fun formatDate(date: Date, type: DateFormatType): String = DateFormatter.formatDate(date, type)
