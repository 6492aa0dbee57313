/*
 * Turns the current-event resource into a stream of ticket lists built from the repository's
 * reservation list. On each emission, every ticket goes into one of three buckets: the current
 * event, upcoming or past. Each bucket is sorted on its own terms, and the buckets are joined as
 * past, upcoming, then current. The clock is read once per emission, so a ticket can move from
 * upcoming to past on a later emission.
 */
package com.quaderel.domain.tickets.usecase

import eventticket.EventTicketUiModel
import app.time.AgendaDateFormatter
import com.quaderel.domain.event.model.EventDomainModel
import io.reactivex.Observable
import resource.Resource

internal class CurrentEventTicketsTransform(
    private val useCase: ObserveEventTicketsUseCase
) : (Resource<EventDomainModel>) -> Observable<List<EventTicketUiModel>> {

    override fun invoke(
        currentEventOptional: Resource<EventDomainModel>
    ): Observable<List<EventTicketUiModel>> {
        // A null id, when the resource holds no data, means no ticket counts as current, so every
        // ticket lands in the upcoming or past bucket.
        val eventId = currentEventOptional.data?.id
        return useCase.ticketRepository.observeEventTicketReservations().map { tickets ->
            val now = System.currentTimeMillis()

            val currentEventTickets = mutableListOf<EventTicketUiModel>()
            val upcomingTickets = mutableListOf<EventTicketUiModel>()
            val pastTickets = mutableListOf<EventTicketUiModel>()

            tickets.forEach { ticket ->
                val end = ticket.eventDisplayData.formattedEndDate
                // A missing end date becomes 0, which is below any real clock reading, so such a
                // ticket is treated as past.
                val endTimestamp = if (end == null) 0L else {
                    AgendaDateFormatter.parse(end)
                }
                val isCurrentEvent = eventId != null && ticket.eventDisplayData.id == eventId
                val isPastEvent = endTimestamp < now

                // Membership in the current event wins over the date test, so a current-event
                // ticket whose end has passed still goes to the current bucket.
                when {
                    isCurrentEvent -> currentEventTickets.add(ticket)
                    isPastEvent.not() -> upcomingTickets.add(ticket)
                    else -> pastTickets.add(ticket)
                }
            }

            // Ordered by lower-cased last name, then by lower-cased first name; missing names are
            // compared as empty strings.
            currentEventTickets.sortWith(
                compareBy(
                    LowerCaseLastNameSelector,
                    LowerCaseFirstNameSelector
                )
            )
            if (upcomingTickets.size > 1) {
                // Soonest end comes first, and equal ends fall back to the start date, e.g. two
                // tickets ending at 18:00 are ordered by which one starts earlier.
                upcomingTickets.sortWith { prev, new ->
                    val prevEnd = prev.eventDisplayData.formattedEndDate ?: ""
                    val prevEndTimestamp = AgendaDateFormatter.parse(prevEnd)
                    val newEnd = new.eventDisplayData.formattedEndDate ?: ""
                    val newEndTimestamp = AgendaDateFormatter.parse(newEnd)

                    // Compare by start date when end date is the same
                    if (prevEndTimestamp == newEndTimestamp) {
                        val prevStart = prev.eventDisplayData.formattedStartDate ?: ""
                        val prevStartTimestamp = AgendaDateFormatter.parse(prevStart)
                        val newStart = new.eventDisplayData.formattedStartDate ?: ""
                        val newStartTimestamp = AgendaDateFormatter.parse(newStart)

                        prevStartTimestamp.compareTo(newStartTimestamp)
                    } else {
                        prevEndTimestamp.compareTo(newEndTimestamp)
                    }
                }
            }
            if (pastTickets.size > 1) pastTickets.sortWith { prev, new ->
                val prevEnd = prev.eventDisplayData.formattedEndDate ?: ""
                val prevEndTimestamp = AgendaDateFormatter.parse(prevEnd)
                val newEnd = new.eventDisplayData.formattedEndDate ?: ""
                val newEndTimestamp = AgendaDateFormatter.parse(newEnd)
                // The arguments are swapped, so past tickets run from the most recently ended to
                // the oldest.
                newEndTimestamp.compareTo(prevEndTimestamp)
            }

            // Past tickets lead the result, upcoming tickets follow, and the current event's
            // tickets close the list.
            pastTickets + (upcomingTickets + currentEventTickets)
        }
    }
}
