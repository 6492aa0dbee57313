package photoboothparams

/** A photo booth photo to delete. */
data class PrivaRioDeleteParams(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val photoId: Int,
)
