/*
 * Maps a CheckInAgendaTicketResponse to an AgendaCheckInInsertModel through
 * RestModelMapper.toCheckInAgendaTicketWrapper, the same call that the agenda check-out converter
 * makes.
 */
package com.quaderel.data.rest

import app.checkin4.AgendaCheckInInsertModel
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.checkin.CheckInAgendaTicketResponse

internal class RestApiManagerCheckInAgendaTicketWithReservationToken1 : Function1<CheckInAgendaTicketResponse, AgendaCheckInInsertModel> {
  override operator fun invoke(response: CheckInAgendaTicketResponse): AgendaCheckInInsertModel =
    RestModelMapper.toCheckInAgendaTicketWrapper(response = response)
}
