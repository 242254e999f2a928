package com.lorrerel.core.test.chart

import com.google.gson.annotations.SerializedName
import com.lorrerel.core.test.data.OrderTestData

/** An alert drawn on the pro chart: its fields (enums by their ids), price as shown and linked order. */
class VisibleAlertOperation(
    @SerializedName("alertId") val alertId: Long,
    @SerializedName("instrumentId") val instrumentId: Int,
    @SerializedName("alertType") val alertType: Int,
    @SerializedName("condition") val condition: Int,
    @SerializedName("action") val action: Int,
    @SerializedName("notificationType") val notificationType: Int,
    @SerializedName("status") val status: Int,
    @SerializedName("price") val price: String,
    @SerializedName("expirationType") val expirationType: Int,
    @SerializedName("importance") val importance: Int,
    @SerializedName("expirationTime") val expirationTime: Int,
    @SerializedName("message") val message: String?,
    @SerializedName("order") val order: OrderTestData?
)
