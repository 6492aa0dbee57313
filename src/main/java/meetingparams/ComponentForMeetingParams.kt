package meetingparams

/** The meeting whose stored component PelraVanStorage.getComponentForMeeting reads. */
data class ComponentForMeetingParams(
    @JvmField val meetingId: Int,
)
