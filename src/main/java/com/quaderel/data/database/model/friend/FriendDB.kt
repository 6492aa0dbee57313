package com.quaderel.data.database.model.friend

/**
 * A row of friends: the id of a user who is the current user's friend.
 */
data class FriendDB(
    @JvmField val userId: String,
)
