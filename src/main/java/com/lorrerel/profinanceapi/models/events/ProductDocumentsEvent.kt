package com.lorrerel.profinanceapi.models.events

import com.lorrerel.profinanceapi.models.records.ProductDocument

/** The documents of a product came. */
class ProductDocumentsEvent(val documents: List<ProductDocument>)
