package com.quaderel.data.rest.model.notification

import com.google.gson.annotations.SerializedName

/**
 * Body marking notifications as read: their ids.
 */
data class PatchNotificationsIsReadRequestBody(
    @SerializedName("notification_ids")
    val notificationIds: List<Int>,
)
