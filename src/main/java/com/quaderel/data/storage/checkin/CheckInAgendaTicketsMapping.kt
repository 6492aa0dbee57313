/*
 * Maps joined agenda ticket database rows to domain models one by one, so the output keeps the
 * input's order and size. The badge and the user are optional joins, and each is mapped through
 * BookingReservationMapper only when present.
 */
package com.quaderel.data.storage.checkin

import app.checkin4.CheckInAgendaTicketFullDB
import com.quaderel.data.mapper.BookingReservationMapper
import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel

internal class CheckInAgendaTicketsMapping : (List<CheckInAgendaTicketFullDB>) -> List<CheckInAgendaTicketDomainModel> {
    override fun invoke(models: List<CheckInAgendaTicketFullDB>): List<CheckInAgendaTicketDomainModel> {
        return models.map {
            val agendaTicketModel = it.agendaTicket
            // A ticket row without a badge yields a null badgeData instead of being mapped.
            val badgeDataModel = agendaTicketModel.badge?.let { badge ->
                BookingReservationMapper.toTicketBadgeDataDomainModel(model = badge)
            }
            // Likewise, a row with no joined user yields a null user.
            val user = it.user?.let { ticketUser ->
                BookingReservationMapper.toUserDomainModel(model = ticketUser)
            }
            CheckInAgendaTicketDomainModel(
                id = agendaTicketModel.checkInAgendaTicketId,
                uuid = agendaTicketModel.uuid,
                ticketName = agendaTicketModel.ticketName,
                badgeData = badgeDataModel,
                checkedIn = agendaTicketModel.checkedIn,
                user = user
            )
        }
    }
}
