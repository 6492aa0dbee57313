package com.quaderel.data.rest.model.notification

import com.google.gson.annotations.SerializedName

/**
 * Answer to marking notifications as read: the marked notifications, with their read_at.
 */
data class PatchNotificationsResponse(
    @SerializedName("data")
    val notifications: List<NotificationResponse>,
)
