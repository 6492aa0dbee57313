/*
 * Converts each stored agenda-session reservation into its domain model through
 * BookingReservationMapper.
 */
package com.quaderel.data.storage.ticket

import com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB
import com.quaderel.data.mapper.BookingReservationMapper
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel

/**
 * see [TicketStorage.observeAgendaSessionTicketReservations]
 */
internal class TicketStorageObserveAgendaSessionTicketReservations1
    : (List<AgendaSessionTicketReservationDB>) -> List<AgendaSessionTicketReservationDomainModel> {
    // The result keeps the order and size of the input list, and an empty list gives an empty
    // result.
    override fun invoke(db: List<AgendaSessionTicketReservationDB>) =
        db.map { BookingReservationMapper.toDomainAgendaSessionTicketReservation(it) }
}
