package com.quaderel.data.rest.model.notification

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.event.EventDisplayDataResponse

/**
 * A notification of the user. readAt is missing while it is unread; target and event display data
 * are optional. The dates stay unparsed strings.
 */
data class NotificationResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("read_at")
    val readAt: String?,
    @SerializedName("notify_type")
    val notifyType: String,
    @SerializedName("notify_subtype")
    val notifySubtype: String,
    @SerializedName("target_type")
    val targetType: String?,
    @SerializedName("target_id")
    val targetId: Int?,
    @SerializedName("dl")
    val dl: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("event_display_data")
    val eventDisplayData: EventDisplayDataResponse?,
)
