/*
 * Converts one page of event check-in tickets into an insert model. The model holds the user rows
 * of ticket owners, the ticket rows, whether more pages may follow, and the current page.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.checkin.CheckInUserDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.checkin.CheckInEventTicketsPaginatedResponse
import app.checkin4.EventCheckInInsertModel

internal class RestApiManagerLoadCheckInEventTicketsPage1 :
    Function1<CheckInEventTicketsPaginatedResponse, EventCheckInInsertModel> {

    /**
     * User rows are built only for tickets that have a user, while every ticket gets a row, so the
     * user list may be shorter.
     */
    override fun invoke(response: CheckInEventTicketsPaginatedResponse): EventCheckInInsertModel =
        response.eventTickets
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
                val eventTickets = response.eventTickets.map(
                    RestModelMapper::toCheckInEventTicketDB
                )
                // The flag is true unless the current page equals the total. For example, page 3
                // of 4 gives true and page 4 of 4 gives false.
                val mayHaveMore = response.meta.currentPage != response.meta.totalPages
                val currentPage = response.meta.currentPage

                EventCheckInInsertModel(users, eventTickets, mayHaveMore, currentPage)
            }
}
