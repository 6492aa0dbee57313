package meetingparams

/** The business-matching component whose meeting invitations are loaded. */
data class MeetingsParams(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
)
