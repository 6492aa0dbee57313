package meetingparams

/** Which meetings PelraVanStorage observes: those of a business matching component of an event. */
data class PelraVanMeetingsQuery(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
)
