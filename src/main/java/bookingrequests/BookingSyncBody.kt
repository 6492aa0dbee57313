package bookingrequests

/** The booking component whose orders of the current user are loaded. */
data class BookingSyncBody(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
)
