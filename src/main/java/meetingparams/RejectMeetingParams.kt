package meetingparams

/** The business-matching meeting invitation to decline. */
data class RejectMeetingParams(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val meetingId: Int,
)
