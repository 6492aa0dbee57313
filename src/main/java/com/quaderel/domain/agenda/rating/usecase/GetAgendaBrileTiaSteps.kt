package com.quaderel.domain.agenda.rating.usecase

import com.quaderel.data.database.model.agenda.rating.AgendaBrileTiaResponseDB
import rating.GetAgendaSessionRatingParams

/**
 * The step of GetAgendaBrileTiaUseCase (its $execute$1): the user's stored answers by the id of
 * the rating question they answer, only those given to the session of [params].
 */
internal class GetAgendaBrileTiaUseCaseExecute1(
    private val params: GetAgendaSessionRatingParams,
) : (Map<Int, AgendaBrileTiaResponseDB>) -> Map<Int, AgendaBrileTiaResponseDB> {
    override fun invoke(answers: Map<Int, AgendaBrileTiaResponseDB>) =
        answers.filterValues { it.agendaSessionId == params.sessionId }
}
