/*
 * Maps a CheckInEventTicketResponse to an EventCheckInInsertModel through
 * RestModelMapper.toCheckInEventTicketWrapper, the same call the event check-out converter makes.
 */
package com.quaderel.data.rest

import app.checkin4.EventCheckInInsertModel
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.checkin.CheckInEventTicketResponse

internal class RestApiManagerCheckInEventTicketWithReservationToken1 : Function1<CheckInEventTicketResponse, EventCheckInInsertModel> {
  override operator fun invoke(response: CheckInEventTicketResponse): EventCheckInInsertModel =
    RestModelMapper.toCheckInEventTicketWrapper(response = response)
}
