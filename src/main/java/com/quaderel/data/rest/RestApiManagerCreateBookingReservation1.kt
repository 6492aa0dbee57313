/*
 * Converts a BookingReservationResponse into the BookingReservationDB database model with a single
 * call to RestModelMapper.toBookingReservationDB; the class keeps no fields.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.booking.BookingReservationDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.booking.BookingReservationResponse

internal class RestApiManagerCreateBookingReservation1 : Function1<BookingReservationResponse, BookingReservationDB> {

  override operator fun invoke(response: BookingReservationResponse): BookingReservationDB =
    RestModelMapper.toBookingReservationDB(response = response)

}
