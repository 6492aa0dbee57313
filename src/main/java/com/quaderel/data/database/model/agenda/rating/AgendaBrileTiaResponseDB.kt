package com.quaderel.data.database.model.agenda.rating

/**
 * A row of agenda_session_rating_responses (key agenda_session_rating_response_id); the chosen
 * answer ids are stored as Gson JSON text.
 */
data class AgendaBrileTiaResponseDB(
    @JvmField val id: Int,
    @JvmField val agendaSessionId: Int,
    @JvmField val agendaBrileTiaId: Int,
    @JvmField val answerIdsResponse: List<Int>?,
    @JvmField val openQuestionResponse: String?,
)
