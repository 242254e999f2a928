package com.lorrerel.profinanceapi.models.records

/** A document the user must read before subscribing to a product: its name and (HTML) content, which the filled-in form replaces. */
class ProductDocument(val documentId: Int, val name: String?, var content: String?) : java.io.Serializable {
    // The document page's names: its title is the document's name
    val title: String?
        get() = name

    val documentContent: String?
        get() = content
}
