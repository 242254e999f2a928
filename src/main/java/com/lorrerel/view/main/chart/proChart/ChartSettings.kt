/*
 * Keeps the pro chart's user preferences in LocalStorageManager under keys taken from
 * DialogConfirmationType, and stores chart templates as one JSON file each in a CacheStorage
 * directory. Each property reads its stored value, or a constant or resource default, when the
 * object is built, and its setter writes every new value straight back. Drawings, windows and
 * templates go through one lazily created chart-element Gson. Invalid stored JSON deletes its key
 * or directory and falls back to an empty list, so one bad save does not break later loads.
 */
package com.lorrerel.view.main.chart.proChart

import android.content.Context
import com.google.gson.Gson
import com.lorrerel.colmex.R
import com.lorrerel.core.managers.events.EventBus
import com.lorrerel.core.managers.session.AppSession
import com.lorrerel.core.managers.storage.LocalStorageManager
import com.lorrerel.core.cache.CacheStorage
import com.lorrerel.core.models.data.ChartPopulateToolsEvent
import com.lorrerel.utils.chartElementsGson
import com.lorrerel.utils.enums.AggregationType
import com.lorrerel.utils.enums.DialogConfirmationType
import com.lorrerel.utils.enums.EWatermarkMode
import com.lorrerel.utils.extensions.addItem
import com.lorrerel.utils.extensions.resolveColorAttr
import com.lorrerel.view.main.chart.ChartWindowProperty
import com.lorrerel.view.main.chart.WindowContainer
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing
import com.lorrerel.view.main.chart.proChart.geometry.TerceraChartDrawingType

class ChartSettings(context: Context, private val cacheStorage: CacheStorage) {

    /**
     * Created on first use, so building the object does not set up the serializer until drawings,
     * windows or templates are read or written.
     */
    private val mGson: Gson by lazy { chartElementsGson() }

    var lastVisualTradingOperationSide: Int = LocalStorageManager.get(DialogConfirmationType.CHART_VISUAL_TRADING_OPERATION_SIDE.key, 0)
        set(value) {
            field = value
            LocalStorageManager.put(DialogConfirmationType.CHART_VISUAL_TRADING_OPERATION_SIDE.key, value)
        }

    var lastVisualTradingOrderType: Int = LocalStorageManager.get(DialogConfirmationType.CHART_VISUAL_TRADING_ORDER_TYPE.key, AppSession.instance.orderType)
        set(value) {
            field = value
            LocalStorageManager.put(DialogConfirmationType.CHART_VISUAL_TRADING_ORDER_TYPE.key, value)
        }

    /**
     * The getter reads storage on every access and does not return the backing field, so callers
     * always get the value last stored under the TIF key, or the session TIF if none was stored.
     */
    var lastVisualTradingTif: Int = AppSession.instance.tif
        get() = LocalStorageManager.get(DialogConfirmationType.CHART_VISUAL_TRADING_LAST_TIF.key, AppSession.instance.tif)
        set(value) {
            field = value
            LocalStorageManager.put(DialogConfirmationType.CHART_VISUAL_TRADING_LAST_TIF.key, value)
        }

    /**
     * The default comes from a dimension resource, so it is in pixels for the current screen. The
     * value is stored as a Float, so a Double that is set comes back with only Float precision
     * after a restart.
     */
    var chartScale: Double = LocalStorageManager.get(DialogConfirmationType.CHART_SCALE.key, context.resources.getDimension(R.dimen.chart_default_xScale)).toDouble()
        set(value) {
            field = value
            LocalStorageManager.put(DialogConfirmationType.CHART_SCALE.key, value.toFloat())
        }

    /**
     * valueOf throws if the stored or default string is not the exact name of a
     * TerceraChartDrawingType constant, and that would stop this object from being built.
     */
    var chartStyle: TerceraChartDrawingType = TerceraChartDrawingType.valueOf(LocalStorageManager.get(DialogConfirmationType.CHART_STYLE.key,
        context.getString(R.string.default_chart_style)))
        set(value) {
            field = value
            LocalStorageManager.put(DialogConfirmationType.CHART_STYLE.key, value.name)
        }

    /**
     * The ordinal is stored rather than the name, so reordering AggregationType constants changes
     * what a saved value means. The default is D1.
     */
    var chartAggregationType: AggregationType = AggregationType.fromOrdinal(LocalStorageManager.get(DialogConfirmationType.AGGREGATION_TYPE.key, AggregationType.D1.ordinal))
        set(value) {
            field = value
            LocalStorageManager.put(DialogConfirmationType.AGGREGATION_TYPE.key, value.ordinal)
        }

    var chartFitOrdersPositions: Boolean = LocalStorageManager.get(DialogConfirmationType.FIT_ORDERS_POSITIONS.key, true)
        set(value) {
            field = value
            LocalStorageManager.put(DialogConfirmationType.FIT_ORDERS_POSITIONS.key, value)
        }

    var chartFitAlerts: Boolean = LocalStorageManager.get(DialogConfirmationType.FIT_ALERTS.key, false)
        set(value) {
            field = value
            LocalStorageManager.put(DialogConfirmationType.FIT_ALERTS.key, value)
        }

    var chartVolume: Boolean = LocalStorageManager.get(DialogConfirmationType.VOLUME.key, false)
        set(value) {
            field = value
            LocalStorageManager.put(DialogConfirmationType.VOLUME.key, value)
        }

    /**
     * Flag to decide that time in force is show or not
     */
    var isShowVisualTradingTIF: Boolean = LocalStorageManager.get(DialogConfirmationType.CHART_VISUAL_TRADING_TIF.key, false)
        set(value) {
            field = value
            LocalStorageManager.put(DialogConfirmationType.CHART_VISUAL_TRADING_TIF.key, value)
        }

    var isExtendedSessions: Boolean = LocalStorageManager.get(DialogConfirmationType.IS_EXTENDED_SESSIONS.key, true)
        set(value) {
            field = value
            LocalStorageManager.put(DialogConfirmationType.IS_EXTENDED_SESSIONS.key, value)
        }

    /**
     * The chart listens for ChartPopulateToolsEvent, so the value is saved before the event is
     * posted. The same holds for the alerts and orders flags below.
     */
    var chartShowPositions: Boolean = LocalStorageManager.get(DialogConfirmationType.SHOW_POSITIONS.key, true)
        set(value) {
            field = value
            LocalStorageManager.put(DialogConfirmationType.SHOW_POSITIONS.key, value)
            //notify chart about change
            EventBus.post(ChartPopulateToolsEvent())
        }

    var chartShowAlerts: Boolean = LocalStorageManager.get(DialogConfirmationType.SHOW_ALERTS.key, true)
        set(value) {
            field = value
            LocalStorageManager.put(DialogConfirmationType.SHOW_ALERTS.key, value)
            //notify chart about change
            EventBus.post(ChartPopulateToolsEvent())
        }

    var chartShowOrders: Boolean = LocalStorageManager.get(DialogConfirmationType.SHOW_ORDERS.key, true)
        set(value) {
            field = value
            LocalStorageManager.put(DialogConfirmationType.SHOW_ORDERS.key, value)
            //notify chart about change
            EventBus.post(ChartPopulateToolsEvent())
        }


    var currentTemplateName: String = LocalStorageManager.get(DialogConfirmationType.CURRENT_TEMPLATE_NAME.key, "")
        set(value) {
            field = value
            LocalStorageManager.put(DialogConfirmationType.CURRENT_TEMPLATE_NAME.key, value)
        }


    /**
     * Like chartStyle, this throws if the stored or default string is not an EWatermarkMode
     * constant name.
     */
    var defaultWatermarkMode: EWatermarkMode = EWatermarkMode.valueOf(LocalStorageManager.get(DialogConfirmationType.WATERMARK_MODE.key,
        context.getString(R.string.default_watermark_mode)))
        set(value) {
            field = value
            LocalStorageManager.put(DialogConfirmationType.WATERMARK_MODE.key, value.name)
        }

    /**
     * The default is a theme colour attribute resolved through the given context, so it follows
     * the theme active when this object is built.
     */
    var defaultWatermarkColor: Int= LocalStorageManager.get(DialogConfirmationType.WATERMARK_COLOR.key, resolveColorAttr(context, R.attr.color_chart_watermark_default))
        set(value) {
            field = value
            LocalStorageManager.put(DialogConfirmationType.WATERMARK_COLOR.key, value)
        }

    private fun saveRecentlyDrawings(drawingList: List<EDrawing>) {
        // distinct() removes repeats before saving, so the stored array never holds the same
        // drawing type twice.
        LocalStorageManager.put(DialogConfirmationType.RECENTLY_DRAWINGS.key, mGson.toJson(drawingList.distinct().toTypedArray()))
    }

    /**
     * Gives an empty list if nothing was parsed. Any parse failure also deletes the stored key, so
     * the same bad data is not read again.
     */
    private fun loadRecentlyDrawings(): List<EDrawing> {
        val string = LocalStorageManager.get(DialogConfirmationType.RECENTLY_DRAWINGS.key, "")
        return try {
            val property = mGson.fromJson(string, Array<EDrawing>::class.java)
            property?.toList()?.toMutableList() ?: mutableListOf()
        } catch (e: Exception) {
            LocalStorageManager.remove(DialogConfirmationType.RECENTLY_DRAWINGS.key)
            mutableListOf()
        }
    }

    /**
     * Converts the older flat indicator list into window properties and then deletes the old key,
     * whether this succeeds or fails, so it runs at most once. It returns null when the key is
     * absent or the data cannot be parsed.
     */
    private fun restoreOldIndicators(): MutableList<ChartWindowProperty>? {
        if (LocalStorageManager.contains(DialogConfirmationType.SETTING_INDICATORS_PROPERTY.key)) {
            val string = LocalStorageManager.get(DialogConfirmationType.SETTING_INDICATORS_PROPERTY.key, "")
            try {
                val property = mGson.fromJson(string, Array<BaseIndicator>::class.java)
                val list = mutableListOf<ChartWindowProperty>() //leaved for old config
                // A new main window is added for every indicator before it is placed. For example,
                // [A not separated, B separated] gives [W1 with A, W2 empty, W3 with B and
                // main=false].
                property?.toList()?.forEach { indicator ->
                    list.add(ChartWindowProperty())
                    if (indicator.separatedWindow) {
                        val chartWindow = ChartWindowProperty()
                        chartWindow.indicators.add(indicator)
                        chartWindow.main = false
                        list.add(chartWindow)
                    } else {
                        // The last window is the one added just above, so an indicator that is not
                        // separated always goes into a fresh window of its own.
                        list.last().indicators.add(indicator)
                    }

                }
                LocalStorageManager.remove(DialogConfirmationType.SETTING_INDICATORS_PROPERTY.key)
                return list
            } catch (e: Exception) {
                LocalStorageManager.remove(DialogConfirmationType.SETTING_INDICATORS_PROPERTY.key)
                return null
            }
        } else {
            return null
        }
    }

    fun getAllRecentlyDrawings(): List<EDrawing> {
        return loadRecentlyDrawings()
    }

    /**
     * Stored windows come first and any windows migrated from the old indicator format are added
     * after them.
     */
    fun restoreWindows(): List<ChartWindowProperty> {
        val string = LocalStorageManager.get(DialogConfirmationType.SETTING_WINDOW_PROPERTY.key, "")
        try {
            val property = mGson.fromJson(string, Array<ChartWindowProperty>::class.java)
            val list = property?.toList()?.toMutableList() ?: mutableListOf()
            val windows = restoreOldIndicators()
            if (windows != null) {
                list.addAll(windows)
            }
            return list
        } catch (e: Exception) {
            LocalStorageManager.remove(DialogConfirmationType.SETTING_WINDOW_PROPERTY.key)
            return mutableListOf()
        }
    }


    /**
     * Each file in the template directory holds one ChartTemplate as JSON. If any file fails to
     * parse, the whole directory is cleared and no templates are returned.
     */
    fun restoreTemplates(): List<ChartTemplate> {
        return try {
            cacheStorage.readFilesFromDir(DialogConfirmationType.SETTING_TEMPLATE.key).map {
                mGson.fromJson(it, ChartTemplate::class.java)
            }.toMutableList()
        } catch (e: Exception) {
            cacheStorage.clearDir(DialogConfirmationType.SETTING_TEMPLATE.key)
            mutableListOf()
        }
    }

    /**
     * Files are named by template name, so this removes the file matching templates.name and
     * ignores the template's other fields.
     */
    fun removeTemplate(templates: ChartTemplate) {
        cacheStorage.removeFile(templates.name, DialogConfirmationType.SETTING_TEMPLATE.key)
    }


    fun saveTemplate(templates: ChartTemplate) {
        cacheStorage.writeToFile(templates.name, mGson.toJson(templates), DialogConfirmationType.SETTING_TEMPLATE.key)
    }

    /**
     * A null container, or one with no windows, saves an empty array, which restoreWindows then
     * reads back as an empty list.
     */
    fun saveWindowsProperty(windowContainer: WindowContainer?) {
        LocalStorageManager.put(DialogConfirmationType.SETTING_WINDOW_PROPERTY.key, mGson.toJson((windowContainer?.windows
            ?.map {
                ChartWindowProperty(it)
            }
            ?: emptyList()).toTypedArray()))
    }

    /**
     * Reloads the stored list, removes any earlier entry of this type so it appears only once,
     * adds it with addItem, and saves the result.
     */
    fun updateRecentlyDrawings(lastDrawingType: EDrawing) {
        val drawingList = mutableListOf<EDrawing>()
        drawingList.addAll(loadRecentlyDrawings())
        if (drawingList.contains(lastDrawingType)) {
            drawingList.remove(lastDrawingType)
        }
        drawingList.addItem(lastDrawingType)
        // A saved list holds at most five entries, so after one addition there are at most six.
        // Dropping the last one brings it back to five. For example, five stored types plus one
        // new type gives six, and the last entry is not saved.
        saveRecentlyDrawings(if (drawingList.size > 5) {
            drawingList.dropLast(1).toMutableList()
        } else {
            drawingList
        })
    }

}
