package com.quaderel.data.rest.model.agenda.rating

import com.google.gson.annotations.SerializedName

/**
 * Body carrying the user's answers to an agenda session rating: one response per question.
 */
data class AgendaSessionRatingsRequestBody(
    @SerializedName("responses") val responses: List<AgendaSessionRatingResponseBody>,
)

/** The user's answer to one rating question: the chosen answers' ids or the open text. */
data class AgendaSessionRatingResponseBody(
    @SerializedName("agenda_session_rating_id") val agendaSessionRatingId: Int,
    @SerializedName("answer_ids") val answerIds: List<Int>?,
    @SerializedName("open_question_response") val openQuestionResponse: String?,
)
