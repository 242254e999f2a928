package com.lorrerel.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView
import java.lang.reflect.Type

/**
 * Writes an element of a polymorphic type with its class name, so that the saved chart windows,
 * templates and drawings read back as the same subclasses. An unknown class name fails the read
 * with ClassNotFoundException. An element of the registered class itself goes through a Gson
 * without this adapter, since the context would hand it back to this adapter without end.
 */
open class ElementAdapter<T : Any> : JsonSerializer<T>, JsonDeserializer<T> {
    override fun serialize(src: T, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply {
            addProperty(TYPE, src.javaClass.name)
            add(DATA, if (src.javaClass == typeOfSrc) without(typeOfSrc).toJsonTree(src) else context.serialize(src, src.javaClass))
        }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T {
        val element = json.asJsonObject
        val type = Class.forName(element.get(TYPE).asString)
        @Suppress("UNCHECKED_CAST")
        return if (type == typeOfT) without(typeOfT).fromJson(element.get(DATA), type) as T else context.deserialize(element.get(DATA), type)
    }

    /** A Gson with the other element adapters, for the fields (one a base type, made once). */
    private fun without(base: Type): Gson = plainGsons.getOrPut(base) { chartElementsGson(base) }

    private companion object {
        const val TYPE = "type"
        const val DATA = "data"
        val plainGsons = java.util.concurrent.ConcurrentHashMap<Type, Gson>()
    }
}

/**
 * A Gson with the adapters of the polymorphic BaseIndicator, ToolView and DataCacheTool types nested
 * in chart windows, templates and drawings; [except] leaves one of them out.
 */
fun chartElementsGson(except: Type? = null): Gson = GsonBuilder().apply {
    mapOf<Type, Any>(BaseIndicator::class.java to IndicatorElementAdapter(), ToolView::class.java to DrawingElementAdapter(),
        DataCacheTool::class.java to DataCacheToolElementAdapter()).minus(except).forEach { (type, adapter) -> registerTypeAdapter(type, adapter) }
}.create()

class IndicatorElementAdapter : ElementAdapter<BaseIndicator>()

class DrawingElementAdapter : ElementAdapter<ToolView>()

class DataCacheToolElementAdapter : ElementAdapter<DataCacheTool>()
