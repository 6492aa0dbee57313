package com.quaderel.domain.notifications

import com.quaderel.domain.event.model.EventDisplayDataDomainModel
import java.io.Serializable

/**
 * A notification of the user as the notification list and details show it (a notifications row):
 * subtype what it tells of (NotificationSubtype), subtitle is the message, link the deep link, createdAt and readAt are UTC milliseconds (readAt
 * null while unread), eventDisplayData the event it belongs to, if any.
 */
data class NotificationDomainModel(
    @JvmField val id: Int,
    @JvmField val type: String,
    @JvmField val subtype: NotificationSubtype,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val link: String,
    @JvmField val iconUrl: String?,
    @JvmField val createdAt: Long,
    @JvmField val readAt: Long?,
    @JvmField val eventDisplayData: EventDisplayDataDomainModel?,
) : Serializable
