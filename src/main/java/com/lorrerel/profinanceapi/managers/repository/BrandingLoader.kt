package com.lorrerel.profinanceapi.managers.repository

import com.lorrerel.profinanceapi.boxes.DataBranding
import com.lorrerel.profinanceapi.field.FieldSet
import com.lorrerel.profinanceapi.field.PFixField
import com.lorrerel.profinanceapi.pfix.messages.BrandingRulesResponse

/**
 * Hands the branding rules to whoever waits for them. Rules the server sends are saved into the
 * branding holder; every load runs its block with the rules held at that time and again each time
 * new rules arrive, until the block is dropped by clear.
 */
class BrandingLoader(private val branding: DataBranding) {
    private val waiting = java.util.concurrent.CopyOnWriteArrayList<() -> Unit>()

    fun load(onLoaded: () -> Unit) {
        waiting.add(onLoaded)
        onLoaded()
    }

    /** The server sent branding rules (name and value pairs): they are saved and the waiting blocks run. */
    fun onRules(rules: Map<String, String>) {
        for ((key, value) in rules) branding.`saveRule$ProfinanceApi_release`(key, value)
        waiting.forEach { it() }
    }

    /** The server's branding rules (490): their name and value pairs travel as key and value groups (115), as an account's rules do. */
    fun handle(message: BrandingRulesResponse) = onRules(message.getGroup(115).orEmpty().associate {
        (it as FieldSet).getFieldValue(PFixField.FIELD_KEY).toString() to it.getFieldValue(PFixField.FIELD_VALUE).toString()
    })

    fun clear() = waiting.clear()
}
