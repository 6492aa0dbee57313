/*
 * Turns each emission of the ticket reservation stream into one ordered list, with tickets of the
 * given current event placed after all others. Each ticket goes into one of four lists, chosen by
 * whether its event id matches the current event's id and whether its session start is at or after
 * the current time. Each list is sorted with the twelve key objects in this package, three per
 * list: start time, then last name, then first name. The current event is read once per call, and
 * the clock is read once per emission.
 */
package com.quaderel.domain.tickets.usecase

import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import resource.Resource
import io.reactivex.Observable

class CurrentEventTicketsMapper(
    private val useCase: ObserveAgendaSessionTicketsUseCase
) : Function1<@JvmSuppressWildcards Resource<EventDomainModel>, Observable<@JvmSuppressWildcards List<AgendaSessionTicketReservationDomainModel>>> {

    override fun invoke(
        currentEventOptional: Resource<EventDomainModel>
    ): Observable<List<AgendaSessionTicketReservationDomainModel>> {
        // When the resource carries no data, eventId is null, the featured check below is false
        // for every ticket, and all tickets go to the two non-featured lists.
        val currentEvent = currentEventOptional.data
        val eventId = currentEvent?.id

        return useCase.ticketRepository.observeAgendaSessionTicketReservations()
            .map { it ->
                val currentTimestamp = System.currentTimeMillis()
                val featuredFuture = mutableListOf<AgendaSessionTicketReservationDomainModel>()
                val featuredPast = mutableListOf<AgendaSessionTicketReservationDomainModel>()
                val otherFuture = mutableListOf<AgendaSessionTicketReservationDomainModel>()
                val otherPast = mutableListOf<AgendaSessionTicketReservationDomainModel>()

                // Group by whether the ticket belongs to the current event and whether the session is still ahead
                it.forEach {
                    // A ticket with no session display data counts as starting at 0L, so it always
                    // lands in a past list.
                    val startTimestamp = it.agendaSessionDisplayData?.startTimestamp ?: 0L
                    val featuredEvent = eventId != null && it.eventDisplayData.id == eventId
                    // A start equal to now counts as future: with start 1000, now 1000 gives
                    // future and now 1001 gives past.
                    val isFuture = startTimestamp >= currentTimestamp

                    when {
                        featuredEvent && isFuture -> featuredFuture.add(it)
                        featuredEvent && !isFuture -> featuredPast.add(it)
                        isFuture -> otherFuture.add(it)
                        else -> otherPast.add(it)
                    }
                }

                // Each list sorts ascending by start time, then lowercased last name, then
                // lowercased first name; sortWith is stable, so tickets equal on all three keys
                // keep their repository order.
                featuredFuture.sortWith(
                    compareBy(
                        SelectedFutureStartTimestamp,
                        SelectedFutureLastName,
                        SelectedFutureFirstName
                    )
                )

                featuredPast.sortWith(
                    compareBy(
                        SelectedPastStartTimestamp,
                        SelectedPastLastName,
                        SelectedPastFirstName
                    )
                )

                otherFuture.sortWith(
                    compareBy(
                        UnselectedFutureStartTimestamp,
                        UnselectedFutureLastName,
                        UnselectedFutureFirstName
                    )
                )

                otherPast.sortWith(
                    compareBy(
                        UnselectedPastStartTimestamp,
                        UnselectedPastLastName,
                        UnselectedPastFirstName
                    )
                )

                // With lists of 2, 1, 0 and 3 tickets, positions 0–1 are other past, 2 is other
                // future, and 3–5 are current-event future.
                otherPast + otherFuture + featuredPast + featuredFuture
            }
    }
}
