package com.quaderel.data.rest.model.notification

import com.google.gson.annotations.SerializedName

/**
 * One page of notifications; the app reads only the notifications.
 */
data class NotificationsResponse(
    @SerializedName("data")
    val notifications: List<NotificationResponse>,
)
