package com.quaderel.data.database.model.inbox

/**
 * A row of inbox_threads. Times are epoch milliseconds; readAt (server) and localReadAt (set on
 * the device) are null while unread.
 */
data class InboxThreadDB(
    @JvmField val id: Int,
    @JvmField val name: String?,
    @JvmField val createdAt: Long,
    @JvmField val updatedAt: Long,
    @JvmField val readAt: Long?,
    @JvmField val localReadAt: Long?,
    @JvmField val isArchived: Boolean,
)
