package ratingmodel

/**
 * A session's average rating and how many reviews it rests on. A null rating means no average yet.
 */
data class AgendaSessionRatingDomainModel(
    @JvmField val rating: Float?,
    @JvmField val ratingTotal: Int,
)
