/*
 * Maps each booking reservation response to its database row with the shared mapper, keeping order
 * and size; empty input yields an empty list.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.booking.BookingReservationDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.booking.BookingReservationResponse

internal class RestApiManagerLoadBookingReservations1 :
    Function1<List<BookingReservationResponse>, List<BookingReservationDB>> {

    override fun invoke(response: List<BookingReservationResponse>) =
        response.map(RestModelMapper::toBookingReservationDB)
}
