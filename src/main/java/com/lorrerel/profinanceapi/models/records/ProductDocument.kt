package com.lorrerel.profinanceapi.models.records

/** A document the user must read before subscribing to a product; the content is loaded on demand. */
class ProductDocument(val documentId: Int, val name: String?, val title: String?) {
    var content: String? = null

    val documentContent: String?
        get() = content
}
