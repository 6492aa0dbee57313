package meetingparams

/** The business-matching meeting to delete. */
data class PelraVanDeleteParams(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val meetingId: Int,
)
