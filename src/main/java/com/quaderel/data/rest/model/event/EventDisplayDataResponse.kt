package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

/**
 * The few event fields a ticket or a notification carries to show its event. The dates stay
 * unparsed strings.
 */
data class EventDisplayDataResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("app_id")
    val appId: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("place_address")
    val placeAddress: String,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("logo")
    val logoAttachment: AttachmentResponse?,
    @SerializedName("timezone")
    val timezone: String,
    @SerializedName("entrance_with_tickets")
    val entranceWithTicket: Boolean?,
)
