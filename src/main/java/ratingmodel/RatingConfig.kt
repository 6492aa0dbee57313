package ratingmodel

import fj.AgendaBrileTiaAnswerDomainModel

/**
 * A question of an agenda component's session rating form: [type] "stars" (the answers are the
 * five stars, by order), "closed" (pick among the answers; [multiChoice] allows several) or "open"
 * (free text). The form is the component's additional info "agenda_session_ratings".
 */
data class RatingConfig(
    @JvmField val id: Int,
    @JvmField val type: String,
    @JvmField val title: String,
    @JvmField val order: Int,
    @JvmField val multiChoice: Boolean,
    @JvmField val answers: List<AgendaBrileTiaAnswerDomainModel>?,
)

/** The user's response to one question: the chosen answers' ids, or the open text. */
data class RatingResponse(
    @JvmField val id: Int,
    @JvmField val ratingId: Int,
    @JvmField val selectedIndex: Int,
    @JvmField val openQuestionResponse: String?,
    @JvmField val answerIds: List<Int>,
)
