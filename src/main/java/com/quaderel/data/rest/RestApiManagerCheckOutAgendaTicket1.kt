/*
 * Check-out reuses the check-in mapping: the CheckInAgendaTicketResponse goes unchanged to
 * RestModelMapper.toCheckInAgendaTicketWrapper and yields an AgendaCheckInInsertModel.
 */
package com.quaderel.data.rest

import app.checkin4.AgendaCheckInInsertModel
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.checkin.CheckInAgendaTicketResponse

internal class RestApiManagerCheckOutAgendaTicket1 : Function1<CheckInAgendaTicketResponse, AgendaCheckInInsertModel> {
  override operator fun invoke(response: CheckInAgendaTicketResponse): AgendaCheckInInsertModel =
    RestModelMapper.toCheckInAgendaTicketWrapper(response = response)
}
