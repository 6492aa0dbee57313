/*
 * Maps each joined event ticket row to a domain model through BookingReservationMapper. The result
 * has the same length and order as the input, and an empty input gives an empty list.
 */
package com.quaderel.data.storage.checkin

import app.checkin4.CheckInEventTicketFullDB
import com.quaderel.data.mapper.BookingReservationMapper
import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel

internal class CheckInEventTicketsMapping : (List<CheckInEventTicketFullDB>) -> List<CheckInEventTicketDomainModel> {
    override fun invoke(models: List<CheckInEventTicketFullDB>): List<CheckInEventTicketDomainModel> {
        return models.map {
            BookingReservationMapper.toCheckInEventTicketDomainModel(model = it)
        }
    }
}
