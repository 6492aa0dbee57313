package com.quaderel.data.database.model.notification

import event.EventDB2

/**
 * A row of notifications (key notification_id); readAt is null while unread, event is the
 * embedded event the notification belongs to, if any.
 */
data class NotificationDB(
    @JvmField val id: Int,
    @JvmField val readAt: Long?,
    @JvmField val type: String,
    @JvmField val subtype: String,
    @JvmField val targetType: String?,
    @JvmField val targetId: Int?,
    @JvmField val deepLink: String,
    @JvmField val iconUrl: String,
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val createdAtTimestamp: Long,
    @JvmField val event: EventDB2?,
)
