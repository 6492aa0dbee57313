package meetingparams

/** The business-matching component whose meeting sessions are loaded. */
data class SessionsParams(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
)
