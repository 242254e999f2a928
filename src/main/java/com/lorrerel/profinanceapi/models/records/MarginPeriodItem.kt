/*
 * One key and value of a margin period's items; MarginPeriod reports the last item's value.
 */
package com.lorrerel.profinanceapi.models.records

class MarginPeriodItem(val key: String, val value: Double)
