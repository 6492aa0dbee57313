package com.quaderel.data.database.model.moderator

/**
 * A row of exhibitor_moderators: the user moderates the exhibitor.
 */
data class ExhibitorModeratorDB(
    @JvmField val exhibitorId: Int,
    @JvmField val userId: String,
)
