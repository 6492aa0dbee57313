package com.quaderel.domain.booking.model

import booking.BookingDay
import booking.BookingFilter
import booking.BookingPlace
import java.io.Serializable

/** A booking reservation of the user (a booking_reservations row); times are epoch milliseconds. */
data class BookingReservationDomainModel(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val bookingSessionId: Int,
    @JvmField val status: BookingReservationStatusDomainModel,
    @JvmField val timeStart: Long,
    @JvmField val timeEnd: Long,
    @JvmField val day: BookingDay?,
    @JvmField val filter: BookingFilter?,
    @JvmField val place: BookingPlace?,
) : Serializable
