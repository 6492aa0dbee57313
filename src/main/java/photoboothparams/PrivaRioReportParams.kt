package photoboothparams

/** A photo booth photo to report. */
data class PrivaRioReportParams(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val photoId: Int,
)
