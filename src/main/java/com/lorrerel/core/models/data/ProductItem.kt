package com.lorrerel.core.models.data

import com.lorrerel.profinanceapi.models.enums.ProductRequestStatus
import com.lorrerel.profinanceapi.models.records.Product

/**
 * A row of the product catalogue: the product's name, logo (SVG bytes, null for the placeholder)
 * and description, its price for non-professional and professional users (null when the product
 * sets none, NaN when it is not defined yet) in [currency] with [precision] digits, and whether a
 * request for it is being processed.
 */
data class ProductItem(
    val id: Int,
    val name: String,
    val logo: ByteArray? = null,
    val description: String = "",
    val priceNonPro: Double? = null,
    val pricePro: Double? = null,
    val precision: Int = 2,
    val currency: String = "",
    val isProcessing: Boolean = false
) {
    companion object {
        /** The product's row: its price the non-professional price, its fee the professional one; processing while a request about it is. */
        @JvmStatic
        fun of(product: Product) = ProductItem(product.id, product.name ?: "", product.image, product.description ?: "", product.price, product.fee,
            currency = product.currency ?: "", isProcessing = product.requestStatus == ProductRequestStatus.PROCESSING)
    }
}
