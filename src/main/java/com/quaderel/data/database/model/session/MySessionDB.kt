package com.quaderel.data.database.model.session

/**
 * A row of my_sessions: a session the user put in their own schedule.
 */
data class MySessionDB(
    @JvmField val sessionId: Int,
)
