/*
 * Pairs the insert model's first ticket with its first user and maps the pair to a check-in event
 * ticket domain model.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.BookingReservationMapper
import app.checkin4.CheckInEventTicketFullDB
import app.checkin4.EventCheckInInsertModel
import com.quaderel.data.database.model.checkin.CheckInEventTicketDB
import com.quaderel.data.database.model.checkin.CheckInUserDB

internal object RestApiManagerGetUserForCheckInByTicket2 :
    Function1<EventCheckInInsertModel, Any> {

    override fun invoke(model: EventCheckInInsertModel): Any {
        // first() throws on an empty ticket or user list, and each cast throws if an element is of
        // another type.
        return model.eventTickets.first()
            .let { CheckInEventTicketFullDB(it as CheckInEventTicketDB, model.users.first() as CheckInUserDB) }
            .let(BookingReservationMapper::toCheckInEventTicketDomainModel)
    }
}
