package checkin

/** A self check-in to an agenda session of the event by the session's QR hash. */
data class SelfCheckInArgument(
    @JvmField val eventId: Int,
    @JvmField val agendaSessionHash: String,
)
