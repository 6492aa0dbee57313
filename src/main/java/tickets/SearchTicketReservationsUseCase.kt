/*
 * Searches the user's stored ticket reservations by text. execute trims the query and takes the
 * first list from each repository stream. It zips the two lists into one result, keeping the
 * entries whose names contain the text, with letter case ignored. applySchedulers subscribes on
 * the IO scheduler and delivers on the main thread.
 */
package tickets

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import repository.TicketRepository
import schedulers.SchedulersFacade
import ticketsearch.SearchTicketReservationsParams
import ticketsearch.TicketReservationsSearchResult
import usecase.UseCase

/**
 * The user's stored event and session ticket reservations whose ticket, event or session name
 * holds the text (letter case ignored).
 */
class SearchTicketReservationsUseCase(
    private val ticketRepository: TicketRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2) {

    /**
     * firstOrError makes the Single finish once instead of following changes. A stream that
     * completes without emitting makes it fail with NoSuchElementException.
     */
    fun execute(params: SearchTicketReservationsParams): Single<TicketReservationsSearchResult> {
        // A blank query trims to empty, and every name contains the empty string, so it matches
        // every reservation.
        val text = params.searchQuery.trim()
        return applySchedulers(
            Single.zip(
                ticketRepository.observeEventTicketReservations().firstOrError(),
                ticketRepository.observeAgendaSessionTicketReservations().firstOrError(),
                BiFunction { eventTickets, sessionTickets ->
                    TicketReservationsSearchResult(
                        eventTickets.mapNotNull { it.reservation }.filter {
                            // Entries with a null reservation are dropped first. For example,
                            // "gala" matches the title "Spring Gala".
                            it.ticketName.contains(text, true) || it.eventDisplayData.title.contains(text, true)
                        },
                        sessionTickets.filter {
                            // A null session display data or name is no match, because null ==
                            // true is false.
                            it.ticketName.contains(text, true) || it.eventDisplayData.title.contains(text, true) ||
                                it.agendaSessionDisplayData?.name?.contains(text, true) == true
                        }
                    )
                }
            )
        )
    }
}
