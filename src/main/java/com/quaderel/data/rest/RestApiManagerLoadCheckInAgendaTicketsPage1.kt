/*
 * Converts one page of agenda check-in tickets into an insert model. The model carries the ticket
 * owners as user rows, the tickets themselves, a more-pages flag and the page number.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.checkin.CheckInUserDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.checkin.CheckInAgendaTicketsPaginatedResponse
import app.checkin4.AgendaCheckInInsertModel

internal class RestApiManagerLoadCheckInAgendaTicketsPage1 :
    Function1<CheckInAgendaTicketsPaginatedResponse, AgendaCheckInInsertModel> {

    /**
     * Tickets without a user add no user row but still yield a ticket row, so the two lists can
     * differ in length.
     */
    override fun invoke(response: CheckInAgendaTicketsPaginatedResponse): AgendaCheckInInsertModel =
        response.agendaTickets
            .mapNotNull { it.user }
            .map {
                CheckInUserDB(
                    it.id,
                    it.firstName,
                    it.lastName,
                    it.position,
                    it.company,
                    it.email,
                    it.qrCode,
                    RestModelMapper.toAttachmentDB(it.picture),
                    RestModelMapper.toUserTagDBs(it.groupTags)
                )
            }.let { users ->
                val agendaTickets = response.agendaTickets.map(
                    RestModelMapper::toCheckInAgendaTicketDB
                )
                // More pages are assumed whenever the current page differs from the total. For
                // example, page 2 of 5 gives true and page 5 of 5 gives false.
                val mayHaveMore = response.meta.currentPage != response.meta.totalPages
                val currentPage = response.meta.currentPage

                AgendaCheckInInsertModel(users, agendaTickets, mayHaveMore, currentPage)
            }
}
