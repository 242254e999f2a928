package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.models.enums.EProductRequestStatus
import com.lorrerel.profinanceapi.models.enums.ProductRequestStatus
import java.util.Date

/**
 * A market data product the user can subscribe to, with the state of the user's last request
 * for it. Its filters name the symbols it covers.
 */
class Product(var id: Int = 0) {
    var name: String? = null
    var description: String? = null
    var comment: String? = null
    var info: String? = null
    var image: ByteArray? = null
    var fee: Double? = null
    var currency: String? = null
    var price: Double? = null
    var priority: Int? = null
    var isVisible: Boolean = true
    var requestStatus: ProductRequestStatus = ProductRequestStatus.NONE
    var subscriptionAction: EProductRequestStatus = EProductRequestStatus.NONE
    var requestTime: Date? = null
    var filters: List<ProductFilter> = emptyList()

    /** True when one of the product's filters covers the symbol. */
    fun containsSymbol(symbol: SymbolInfo): Boolean = filters.any { it.contain(symbol) }

    /** The filters of this product that cover the symbol. */
    fun getDefinitions(symbol: SymbolInfo): List<ProductFilter> = filters.filter { it.contain(symbol) }
}
