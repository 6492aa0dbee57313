package com.quaderel.data.database.model.inbox

/**
 * A row of inbox_thread_user_join (thread_id, user_id): one user taking part in one inbox thread.
 */
data class InboxThreadUserJoinDB(
    @JvmField val threadId: Int,
    @JvmField val userId: String,
)
