package queries

/** The booking component whose free slots are loaded. */
data class ReservationQuery(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
)
