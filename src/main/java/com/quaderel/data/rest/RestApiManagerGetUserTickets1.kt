/*
 * Converts a user ticket reservations response into database models in three passes. Each event
 * ticket reservation becomes a reservation row, and each named addon becomes an addon row keyed to
 * its reservation's id. Agenda session tickets are mapped on their own. Reservations and addons
 * are wrapped together first, then combined with the agenda tickets into one result.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.ticket.EventAddonDB
import com.quaderel.data.database.model.ticket.EventTicketReservationDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.tickets.UserTicketReservationsResponse
import ticketdb.EventTicketsWithAddonsDB
import ticketdb.UserTicketReservationsDB

internal class RestApiManagerGetUserTickets1 :
    Function1<UserTicketReservationsResponse, UserTicketReservationsDB> {

    override fun invoke(response: UserTicketReservationsResponse) =
        response.eventTicketReservations
            .map {
                // The ticket name falls back from the reservation title to the event ticket's
                // name, then to an empty string when both are null.
                EventTicketReservationDB(
                    id = it.reservationId,
                    reservationToken = it.reservationToken,
                    event = RestModelMapper.toEventDisplayData(it.eventDisplayData),
                    badgeData = RestModelMapper.toBadgeDataWrapper(it.badgeData),
                    ticketName = it.title ?: it.eventTicket?.name ?: "",
                )
            }
            .let { reservations ->
                val addons = response.eventTicketReservations.flatMap { reservation ->
                    reservation.eventAddons
                        .filter { it.name != null }
                        .map {
                            // Only addons that passed the null-name filter reach here, which the
                            // non-null assertion on name relies on.
                            EventAddonDB(
                                id = it.id,
                                eventTicketReservationId = reservation.reservationId,
                                name = it.name!!
                            )
                        }
                }

                EventTicketsWithAddonsDB(reservations, addons)
            }
            .let { eventTicketsWithAddons ->
                val agendaSessionTickets = response.agendaSessionTickets
                    .map {
                        RestModelMapper.toAgendaSessionTicketReservationDB(it)
                    }

                UserTicketReservationsDB(
                    eventTicketsWithAddons,
                    agendaSessionTickets
                )
            }
}
