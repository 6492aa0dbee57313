/*
 * Turns stored event ticket reservations into UI models and makes sure the current event is shown.
 * If there is no current event id, no stored event for it, or any reservation already belongs to
 * it, the mapped list is returned as is. Otherwise a ticket for the current event, with no
 * segments, is put at the front.
 */
package com.quaderel.data.storage.ticket

import com.quaderel.data.mapper.BookingReservationMapper
import com.quaderel.domain.event.model.EventDisplayDataDomainModel
import app.time.AgendaDateFormatter
import eventticket.EventTicketUiModel
import ticketdb.EventTicketReservationDB

/**
 * see [TicketStorage.observeEventTicketReservations]
 */
internal class TicketStorageObserveEventTicketReservations1(
    private val storage: TicketStorage
) : (
    @JvmSuppressWildcards List<EventTicketReservationDB>
) -> List<EventTicketUiModel> {
    override fun invoke(eventTicketReservations: List<EventTicketReservationDB>):
            List<EventTicketUiModel> {
        // A null current event id means there is nothing to add, so only the mapped list is
        // returned.
        val eventId = storage.repository.getCurrentEventId()
            ?: return BookingReservationMapper.toEventTicketUiModels(eventTicketReservations)

        val currentEvents = storage.agendaItemDao.getEvent(eventId)
        // Only the first row from getEvent is used, and an empty result falls back to the plain
        // mapping.
        val currentEvent = currentEvents.firstOrNull()
            ?: return BookingReservationMapper.toEventTicketUiModels(eventTicketReservations)

        // Reservations are matched on event id only. An empty reservations list gives false, so
        // the current event ticket is still added.
        val isCurrentEventInResponse = eventTicketReservations.any { eventTicketReservationDB ->
            val ticketEventId = eventTicketReservationDB.reservation.event.id
            ticketEventId == currentEvent.id
        }
        return if (isCurrentEventInResponse) {
            BookingReservationMapper.toEventTicketUiModels(eventTicketReservations)
        } else {
            val eventsTicketsUiModel =
                BookingReservationMapper.toEventTicketUiModels(eventTicketReservations).toMutableList()

            // The start and end timestamps are formatted separately for the display data.
            val formattedStartDate = AgendaDateFormatter.format(currentEvent.startDateTimestamp)
            val formattedEndDate = AgendaDateFormatter.format(currentEvent.endDateTimestamp)

            val currentEventTicket = EventTicketUiModel(
                eventDisplayData = EventDisplayDataDomainModel(
                    id = currentEvent.id,
                    1,
                    title = currentEvent.title,
                    placeAddress = currentEvent.placeAddress,
                    formattedStartDate = formattedStartDate,
                    formattedEndDate = formattedEndDate,
                    logo = BookingReservationMapper.toDomainAttachment(currentEvent.logo),
                    timezone = currentEvent.timezone,
                    entranceWithTicket = currentEvent.entranceWithTicket
                ),
                dynamicEventFields = null,
                segments = emptyList()
            )

            // Index 0 puts the current event first. For example, two reservations for other events
            // give three items, with the current event leading.
            eventsTicketsUiModel.add(0, currentEventTicket)
            eventsTicketsUiModel
        }
    }
}
