package reminder

/** A reminder to drop: the reservation with this id was removed or canceled (BookingReservationSyncTask). */
data class ReservationReminderCancel(
    @JvmField val id: Int,
)
