package com.lorrerel.utils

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
 * with ClassNotFoundException.
 */
open class ElementAdapter<T : Any> : JsonSerializer<T>, JsonDeserializer<T> {
    override fun serialize(src: T, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply {
            addProperty(TYPE, src.javaClass.name)
            add(DATA, context.serialize(src, src.javaClass))
        }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T {
        val element = json.asJsonObject
        return context.deserialize(element.get(DATA), Class.forName(element.get(TYPE).asString))
    }

    private companion object {
        const val TYPE = "type"
        const val DATA = "data"
    }
}

class IndicatorElementAdapter : ElementAdapter<BaseIndicator>()

class DrawingElementAdapter : ElementAdapter<ToolView>()

class DataCacheToolElementAdapter : ElementAdapter<DataCacheTool>()
