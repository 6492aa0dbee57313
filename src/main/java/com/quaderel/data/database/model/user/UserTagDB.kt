package com.quaderel.data.database.model.user

/**
 * A row of user_tags: a tag of a user group in an event.
 */
data class UserTagDB(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val priority: Int,
    @JvmField val eventId: Int,
    @JvmField val colorHex: String,
)
