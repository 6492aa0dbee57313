package com.quaderel.domain.booking.model

/**
 * The state of a booking reservation; stored as "accepted", "canceled", "declined" or "pending".
 */
sealed class BookingReservationStatusDomainModel {
    object Accepted : BookingReservationStatusDomainModel()

    object Canceled : BookingReservationStatusDomainModel()

    object Declined : BookingReservationStatusDomainModel()

    object Pending : BookingReservationStatusDomainModel()
}
