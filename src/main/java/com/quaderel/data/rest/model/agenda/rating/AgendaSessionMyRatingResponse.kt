package com.quaderel.data.rest.model.agenda.rating

import com.google.gson.annotations.SerializedName

/**
 * One of the user's answers to an agenda session's rating form: the question
 * (agenda_session_rating_id), the chosen answer ids and/or the open answer.
 */
data class AgendaSessionMyRatingResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("agenda_session_id") val agendaSessionId: Int,
    @SerializedName("agenda_session_rating_id") val agendaSessionRatingId: Int,
    @SerializedName("answer_ids") val answerIds: List<Int>?,
    @SerializedName("open_question_response") val openQuestionResponse: String?,
)
