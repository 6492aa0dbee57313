package com.quaderel.data.rest

import app.checkin4.AgendaCheckInInsertModel
import com.quaderel.data.mapper.BookingReservationMapper
import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel

internal object AgendaCheckInDomainMapping : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        val checkInModel = it as AgendaCheckInInsertModel

        // An empty agendaTickets list throws NullPointerException here; when there are several
        // tickets, the last one is used.
        val checkInTicketDB = checkInModel.agendaTickets.lastOrNull()!!
        // A missing user is allowed, and user is then null.
        val userDB = checkInModel.users.lastOrNull()

        return CheckInAgendaTicketDomainModel(
            id = checkInTicketDB.checkInAgendaTicketId,
            deviceUuid = checkInTicketDB.uuid,
            name = checkInTicketDB.ticketName,
            badge = checkInTicketDB.badge?.run(BookingReservationMapper::toTicketBadgeDomainModel),
            isCheckIn = checkInTicketDB.checkedIn,
            user = userDB?.let(BookingReservationMapper::toUserDomainModel),
        )
    }
}
