/*
 * Check-out reuses the check-in mapping: the CheckInEventTicketResponse goes unchanged to
 * RestModelMapper.toCheckInEventTicketWrapper and yields an EventCheckInInsertModel.
 */
package com.quaderel.data.rest

import app.checkin4.EventCheckInInsertModel
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.checkin.CheckInEventTicketResponse

internal class RestApiManagerCheckOutEventTicket1 : Function1<CheckInEventTicketResponse, EventCheckInInsertModel> {
  override operator fun invoke(response: CheckInEventTicketResponse): EventCheckInInsertModel =
    RestModelMapper.toCheckInEventTicketWrapper(response = response)
}
