/*
 * Picks the last ticket and the last user out of an AgendaCheckInInsertModel and builds one
 * CheckInAgendaTicketDomainModel from them. BookingReservationMapper converts the badge and the
 * user.
 */
package com.quaderel.data.rest

import app.checkin4.AgendaCheckInInsertModel
import com.quaderel.data.database.model.checkin.CheckInAgendaTicketDB
import com.quaderel.data.database.model.checkin.CheckInUserDB
import com.quaderel.data.mapper.BookingReservationMapper
import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel

internal object AgendaCheckInDomainMapping : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        val checkInModel = it as AgendaCheckInInsertModel

        // An empty agendaTickets list makes lastOrNull() return null, and !! then throws. A list
        // ending in any other type fails the cast.
        val checkInTicketDB = checkInModel.agendaTickets.lastOrNull()!! as CheckInAgendaTicketDB
        // The nullable cast turns an empty users list into a null user.
        val userDB = checkInModel.users.lastOrNull() as CheckInUserDB?

        return CheckInAgendaTicketDomainModel(
            id = checkInTicketDB.checkInAgendaTicketId,
            uuid = checkInTicketDB.uuid,
            ticketName = checkInTicketDB.ticketName,
            badgeData = checkInTicketDB.badge?.run(BookingReservationMapper::toTicketBadgeDataDomainModel),
            checkedIn = checkInTicketDB.checkedIn,
            user = userDB?.let(BookingReservationMapper::toUserDomainModel),
        )
    }
}
