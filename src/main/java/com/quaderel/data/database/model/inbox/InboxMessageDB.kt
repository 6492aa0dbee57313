package com.quaderel.data.database.model.inbox

import com.quaderel.domain.inbox.InboxMessageState

/**
 * A row of inbox_messages. tempId is set on messages written locally before the server answers;
 * state is stored as its code.
 */
data class InboxMessageDB(
    @JvmField val id: Int,
    @JvmField val message: String,
    @JvmField val tempId: String?,
    @JvmField val createdAt: String,
    @JvmField val updatedAt: String,
    @JvmField val threadId: Int,
    @JvmField val userId: String,
    @JvmField val state: InboxMessageState,
)
