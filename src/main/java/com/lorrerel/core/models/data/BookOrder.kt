package com.lorrerel.core.models.data

import com.lorrerel.profinanceapi.models.records.Order

/**
 * A row of the orders screen's book tab: an order of the order book report. Equal when the orders
 * are, so the row a click reports (a new wrapper of the same order) is found in the list.
 */
data class BookOrder(val order: Order)
