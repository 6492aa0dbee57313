package bookingrequests

/** A booking order for one slot of a booking session (times as the slot gives them). */
data class CreateReservationBody(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val bookingSessionId: Int,
    @JvmField val timeStart: String,
    @JvmField val timeEnd: String,
)
