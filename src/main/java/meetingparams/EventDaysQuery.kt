package meetingparams

/** The event and business matching component whose meeting sessions are observed by day. */
data class EventDaysQuery(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
)
