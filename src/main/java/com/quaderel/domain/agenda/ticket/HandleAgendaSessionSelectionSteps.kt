package com.quaderel.domain.agenda.ticket

import attendance.SessionAttendanceChange
import attendance.SessionAttendancesArgument
import com.quaderel.domain.exceptions.RestApiException
import io.reactivex.Single
import app.time.AgendaDateFormatter
import ticket.AgendaSessionSelectionParams
import tickets.BuySessionTicketDomainBody
import tickets.SessionDomainBody

/**
 * The selection step of HandleAgendaSessionSelectionUseCase (its $execute$1): only a signed-in
 * user changes a schedule. A session with tickets is attended by buying its ticket (the last one,
 * the one the agenda offers) and left by giving it back; a ticket that cannot be booked any more
 * is an IllegalStateException. A session without tickets is attended or left in my schedule.
 */
internal class HandleAgendaSessionSelectionUseCaseExecute1(
    private val useCase: HandleAgendaSessionSelectionUseCase,
) : (AgendaSessionSelectionParams) -> Single<*> {
    override fun invoke(params: AgendaSessionSelectionParams): Single<*> {
        if (!useCase.authorizationRepository.isAuthorized) {
            return Single.error<Boolean>(RestApiException.NotAuthenticatedException(emptyList()))
        }
        val session = params.agendaSession
        val ticket = session.tickets.lastOrNull()
        return when {
            ticket != null && params.isSelected -> {
                check(ticket.status == 0) { "the ticket of session ${session.id} cannot be booked" }
                useCase.buyAgendaSessionTicketUseCase.execute(
                    BuySessionTicketDomainBody(params.event, params.agendaComponent, session.id, ticket.id)
                )
            }
            ticket != null -> useCase.deleteAgendaSessionTicketUseCase.execute(
                SessionDomainBody(params.event, params.agendaComponent, session.id, ticket.id)
            )
            else -> useCase.changeMyScheduleUseCase.execute(
                SessionAttendancesArgument(
                    if (params.isSelected) SessionAttendancesArgument.ACTION_ATTEND else SessionAttendancesArgument.ACTION_LEAVE,
                    useCase.storageRepository.currentUserId,
                    listOf(SessionAttendanceChange(session.id, params.event, AgendaDateFormatter.format(System.currentTimeMillis()))),
                )
            )
        }
    }
}
