/*
 * Builds the field set that describes one market-data subscription, tagged 2 in both constructors.
 * The symbol-and-level constructor copies the route id, tradable id and level key into PFix fields
 * through setField. Getters read those fields back through getFieldValue. getRouteName looks the
 * stored route id up in the shared route cache held by ServerApi.INSTANCE. createGroup and clone
 * both hand out SubscribeGroupBean instances.
 */
package com.lorrerel.profinanceapi.group

import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.enums.SubscribeLevel
import com.lorrerel.profinanceapi.models.keys.SymbolID
import com.lorrerel.profinanceapi.field.PFixField
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet

class SubscribeGroupBean : PFixFieldSet, Cloneable {
    constructor() {
        setTag(2)
    }

    constructor(symbolID: SymbolID, subscribeLevel: SubscribeLevel) {
        setTag(2)
        setRouteId(symbolID.getRouteID())
        setTradabeleID(symbolID.getTradableID())
        setSubscriptionType(subscribeLevel.getKey())
        // Only a QUOTE_LEVEL2 subscription gets periodicity 1; other levels leave the periodicity
        // field unset.
        if(subscribeLevel==SubscribeLevel.QUOTE_LEVEL2) {
            setSubscriptionPeriodicity(1)
        }
        setLight(false)
    }

    fun setDataSource(value: Boolean) {
        setField(PFixField.FIELD_IS_DATA_SOURCE, value)
    }

    fun setSubscriptionPeriodicity(value: Byte) {
        setField(PFixField.FIELD_SUBSCRIPTION_PERIODICITY, value)
    }

    fun setTradabeleID(value: Long) {
        setField(PFixField.FIELD_TRADABLE_INSTRUMENT_ID, value)
    }

    fun setLight(value: Boolean) {
        setField(PFixField.FIELD_LIGHT, value)
    }

    fun setTargetTradableId(value: Long) {
        setField(PFixField.FIELD_TARGET_TRADABLE_ID, value)
    }

    fun setRouteId(value: Int) {
        setField(PFixField.FIELD_ROUTE_ID, value)
    }

    override fun createGroup(): PFixFieldSet {
        return SubscribeGroupBean()
    }

    fun setSubscriptionType(value: Int) {
        setField(PFixField.FIELD_SUBSCRIPTION_TYPE, value)
    }

    fun getTradabeleID(): Long {
        // The value is cast to Number and then converted, so any numeric type stored in the field
        // works. A value that is not a Number, including null, makes the cast throw.
        return (getFieldValue(PFixField.FIELD_TRADABLE_INSTRUMENT_ID) as Number).toLong()
    }

    fun getRouteId(): Int {
        return (getFieldValue(PFixField.FIELD_ROUTE_ID) as Number).toInt()
    }

    /** The name of the subscription's route; null while the route is not known. */
    fun getRouteName(): String? =
        com.lorrerel.profinanceapi.ServerApi.INSTANCE.repositoryManager.dataCache.routes[getRouteId()]?.name

    public override fun clone(): SubscribeGroupBean {
        var clone: SubscribeGroupBean? = null
        try {
            clone = super.clone() as SubscribeGroupBean
        } catch (ex: Exception) {
            // The exception is logged and swallowed, so callers never see a clone failure.
            ServerApi.getLogger().error("SubscribeGroupBean", ex)
        }
        // On failure the result is a fresh bean with only tag 2 set, not a copy of this one.
        return clone ?: SubscribeGroupBean()
    }

}
