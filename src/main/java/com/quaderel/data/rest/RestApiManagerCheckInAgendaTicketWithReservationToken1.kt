package com.quaderel.data.rest

import com.quaderel.data.database.model.checkin.AgendaCheckInInsertModel
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.checkin.CheckInAgendaTicketResponse

internal class RestApiManagerCheckInAgendaTicketWithReservationToken1 : Function1<CheckInAgendaTicketResponse, AgendaCheckInInsertModel> {
  /**
   * Check-in and check-out share this response type and mapper, so both produce the same insert
   * model.
   */
  override operator fun invoke(response: CheckInAgendaTicketResponse): AgendaCheckInInsertModel =
    RestModelMapper.toAgendaCheckInInsertModel(response = response)
}
