package com.lorrerel.core.models.data

import com.lorrerel.core.processors.AccountField

/** The field the account widget shows; saved as JSON in the account session. */
data class AccountInfoWidgetData(var accountInfo: AccountField)
