package bookingrequests

/** The booking order to cancel. */
data class CancelReservationBody(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val bookingSessionId: Int,
    @JvmField val reservationId: Int,
)
