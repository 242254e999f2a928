/*
 * Holds one named rule with its owner id, owner type and raw string value. Defaults are owner 0,
 * OWNER_ACCOUNT, and an empty name and value. Each typed getter parses the raw value again on
 * every call.
 */
package com.lorrerel.profinanceapi.pfix.messages

import com.lorrerel.profinanceapi.models.enums.OwnerType
import java.math.BigDecimal

class RuleMessage {

    private var ownerId: Long = 0
    private var ownerType = OwnerType.OWNER_ACCOUNT
    private var name = ""
    private var value = ""

    fun getOwnerType(): OwnerType {
        return ownerType
    }

    fun setOwnerId(ownerId: Long) {
        this.ownerId = ownerId
    }

    fun setOwnerType(ownerType: OwnerType) {
        this.ownerType = ownerType
    }

    fun setName(name: String) {
        this.name = name
    }

    fun getName(): String {
        return name
    }

    fun setValue(value: String) {
        this.value = value
    }

    fun getValue(): String {
        return value
    }

    fun getOwnerId(): Long {
        return ownerId
    }

    fun getBoolValue(): Boolean {
        // Only the exact string "1" is true, so "true" or "01" give false.
        return value == "1"
    }

    fun getIntValue(): Int {
        // Throws NumberFormatException for an empty or non-integer value.
        return value.toInt()
    }

    fun getNumberArrayValue(): ArrayList<BigDecimal> {
        // For example, "1.5|2" gives [1.5, 2]. An empty value becomes a single empty string, which
        // BigDecimal rejects with NumberFormatException.
        var x = getStringArrayValue()
        var a = ArrayList<BigDecimal>()
        x.forEach {
            a.add(BigDecimal(it))
        }
        return a
    }

    fun getStringArrayValue(): Array<String> {
        // An empty value gives [""], and "a|" gives ["a", ""], because split keeps empty pieces.
        return value.split('|').toTypedArray()
    }

    /** The same as getBoolValue. */
    fun getBooleanValue(): Boolean {
        return getBoolValue()
    }

    /** The same as getNumberArrayValue. */
    fun getDecimalListValue(): ArrayList<BigDecimal> {
        return getNumberArrayValue()
    }

    fun getStringValue(): String {
        return value
    }

    override fun toString(): String {
        return "ruleName: $name, value:$value, ownerType:$ownerType, ownerID:$ownerId"
    }

}
