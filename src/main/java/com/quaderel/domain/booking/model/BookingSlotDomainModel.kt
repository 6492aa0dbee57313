package com.quaderel.domain.booking.model

import booking.BookingDay
import booking.BookingFilter
import booking.BookingPlace
import java.io.Serializable

/**
 * A free slot of a booking session. timeStart and timeEnd stay as the server gives them: a
 * reservation of the slot sends them back (CreateReservationBody).
 */
data class BookingSlotDomainModel(
    @JvmField val bookingSessionId: Int,
    @JvmField val timeStart: String,
    @JvmField val timeEnd: String,
    @JvmField val day: BookingDay,
    @JvmField val filter: BookingFilter,
    @JvmField val place: BookingPlace,
) : Serializable
