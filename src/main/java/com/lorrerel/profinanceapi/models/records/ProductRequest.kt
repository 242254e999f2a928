package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.models.enums.EProductRequestStatus
import com.lorrerel.profinanceapi.models.enums.ProductRequestStatus
import java.util.Date

/** One request of the user about a product: subscribe, unsubscribe or cancel (its action), and how it went. */
class ProductRequest(
    val productId: Int,
    val title: String?,
    val requestType: EProductRequestStatus?,
    val status: ProductRequestStatus,
    val date: Date?,
    val info: String?
) {
    /** Only a request the server has not decided yet can be cancelled. */
    fun canCancel(): Boolean = status == ProductRequestStatus.PROCESSING
}
