package reminder

import com.quaderel.domain.booking.model.BookingReservationDomainModel

/** A reminder to set or move: the reservation is accepted (BookingReservationSyncTask). */
data class ReservationReminderUpdate(
    @JvmField val reservation: BookingReservationDomainModel,
)
