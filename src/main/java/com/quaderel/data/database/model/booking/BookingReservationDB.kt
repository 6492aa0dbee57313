package com.quaderel.data.database.model.booking

import booking.BookingDay
import booking.BookingFilter
import booking.BookingPlace
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel

/**
 * A row of booking_reservations; status is stored as text, day, filter and place in their
 * day_*, filter_* and place_* columns.
 */
data class BookingReservationDB(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val bookingSessionId: Int,
    @JvmField val status: BookingReservationStatusDomainModel,
    @JvmField val timeStart: Long,
    @JvmField val timeEnd: Long,
    @JvmField val day: BookingDay?,
    @JvmField val filter: BookingFilter?,
    @JvmField val place: BookingPlace?,
)
