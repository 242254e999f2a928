package com.lorrerel.core.models.test

import com.google.gson.Gson

/**
 * What a view shows, kept for UI tests while the session's test mode is on: the view puts
 * [description], the object as JSON under its fields' serialized names, in its content description.
 */
abstract class TestObject {
    val description: String get() = Gson().toJson(this)
}
