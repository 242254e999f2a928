package com.lorrerel.profinanceapi.models.events

import com.lorrerel.profinanceapi.models.records.ProductRequest

/** The user's product requests came, or one of them changed. */
class ProductRequestsEvent(val requests: List<ProductRequest>)
