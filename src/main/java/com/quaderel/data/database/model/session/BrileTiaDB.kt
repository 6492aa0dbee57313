package com.quaderel.data.database.model.session

/**
 * A row of session_ratings (key agendaSessionId): the session's average rating (null while it has
 * none) and its number of reviews.
 */
data class BrileTiaDB(
    @JvmField val agendaSessionId: Int,
    @JvmField val rating: Float?,
    @JvmField val reviews: Int,
)
